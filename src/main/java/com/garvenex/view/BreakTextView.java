package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garvenex.R;
import com.garvenex.utils.ImageUtil;
import com.garvenex.utils.LogUtil;
import com.garvenex.utils.TextUtils;

public class BreakTextView extends View {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect bounds = new Rect();
    int width = 0;
    String data;
    String openTxt = "展开全部", collect = "收起";
    boolean isOpen = false;
    float startX = dp2px(0), startY = dp2px(2);
    float x = startX, y = 60;
    float[] cutWidth = new float[1];
    float maxTextWidth;
    int black = Color.parseColor("#333333");
    int gray = Color.parseColor("#8D92A1");
    int lines = 0;
    RectF rectF = new RectF();
    Bitmap openBitmap, collectBitmap;

    public BreakTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(black);
        paint.setTextSize(dp2px(16));
        openBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_open);
        collectBitmap = ImageUtil.rotateBitmap(openBitmap, 180);
        linePaint.setColor(Color.BLUE);
        linePaint.setStyle(Paint.Style.STROKE);
        paint.getTextBounds(collect, 0, collect.length(), bounds);
        startY += bounds.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.d("breaktext draw...");
        x = startX;
        y = startY;
        maxTextWidth = width - startX;
        paint.setColor(black);
        breakDraw(canvas, data);
        if (lines >= 5) {
            paint.setColor(gray);
            String txt = openTxt;
            Bitmap bitmap = openBitmap;
            if (isOpen) {
                txt = collect;
                bitmap = collectBitmap;
            }
            canvas.drawText(txt, x, y, paint);
            rectF.left = x - dp2px(5);
            paint.getTextBounds(txt, 0, txt.length(), bounds);
            x += bounds.width();
            x += dp2px(10);
            rectF.right = x + bitmap.getWidth() * 2;
            rectF.top = y - bitmap.getHeight() * 2 - dp2px(10);
            rectF.bottom = y + bitmap.getHeight() + dp2px(10);
            canvas.drawBitmap(bitmap, x, y - bitmap.getHeight(), null);
        }
    }

    public void breakDraw(Canvas canvas, String data) {
        if (TextUtils.isEmpty(data)) {
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        int textLen = data.length(), y_time = 0, begin = 0;
        while (begin < textLen) {
            int index = begin + Math.max(1, paint.breakText(data, begin, textLen, true, maxTextWidth, cutWidth));
            canvas.drawText(data, begin, index, x, y, paint);
            begin = index;
            y_time++;
            y += bounds.height() + dp2px(10);
            x = startX;
            if (y_time >= 5 && !isOpen) {
                break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX(), y = event.getY();
                if (isClick(x, y)) {
                    isOpen = !isOpen;
                    requestLayout();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    boolean isClick(float x, float y) {
        boolean b = x >= rectF.left && x < rectF.right, c = y >= rectF.top && y < rectF.bottom;
        return b && c;
    }

    public void setData(String data) {
        if (TextUtils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.data = data;
        lines = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        int textHeight = getTextSumHeight(width);
        setMeasuredDimension(width, textHeight);
    }

    public int getTextSumHeight(int width) {
        if (TextUtils.isEmpty(data) || this.width <= 0)
            return 0;
        paint.getTextBounds(data, 0, data.length(), bounds);
        lines = bounds.width() / this.width;
        if (bounds.width() % this.width != 0)
            lines++;
        if (lines >= 5) {
            if (isOpen)
                return (lines + 2) * (dp2px(10) + bounds.height());
            return 6 * (dp2px(10) + bounds.height());
        }
        return lines * (dp2px(10) + bounds.height());
    }


    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

}
