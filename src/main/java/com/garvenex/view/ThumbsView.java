/*
 * Shows a like list: a heart bitmap followed by nicknames laid out left to right and wrapped onto
 * new rows, with taps on a name reported through Callback. setData shortens each nickname and
 * stores the display strings in datas and the source beans in listData at matching positions, then
 * requests a new layout. onMeasure estimates the height with the no-argument getTextSumHeight.
 * onDraw lays out the same strings and adds hit rectangles to rectSet while its size differs from
 * datas. onTouchEvent tests ACTION_DOWN points against those rectangles.
 */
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
import com.garvenex.bean.CircleCopywritingPraiseListRBOList;
import com.garvenex.utils.LogUtil;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ThumbsView extends View {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    String name = "玉魂师";
    Rect bounds = new Rect();
    List<String> datas = new ArrayList<>();
    int height = 0;
    int width = 0;
    Bitmap loveBitmap;
    List<RectF> rectSet = new ArrayList<>();

    public ThumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#617AC5"));
        paint.setTextSize(dp2px(14));
        paint.getTextBounds(name, 0, name.length(), bounds);
        loveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_love2);
        linePaint.setColor(Color.BLUE);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    int sumTxtLen;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.d("onDraw 111");
        float startX = dp2px(10);
        float startY = dp2px(10) + bounds.height();
        // The bitmap's bottom sits half a dp above the first text baseline, which is 10dp down
        // plus the height of the sample name measured in the constructor.
        float bitmapY = startY - loveBitmap.getHeight() - dp2px(0.5f);
        canvas.drawBitmap(loveBitmap, startX, bitmapY, null);
        float left = startX;
        startX += loveBitmap.getWidth();
        for (int i = 0; i < datas.size(); i++) {
            String text = datas.get(i);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Wrap when the next name plus its 10dp gap would reach the measured width. A wrapped
            // name starts at the heart's left edge, one text height plus 12dp lower, without the
            // gap.
            if ((startX + dp2px(10) + bounds.width()) >= (width)) {
                startX = left;
                startY += bounds.height() + dp2px(12);
            } else {
                startX += dp2px(10);
            }
            // Once the rectangle count matches datas, later draws reuse the stored rectangles.
            // setData clears both lists.
            if (rectSet.size() != datas.size()) {
                // Each rectangle reaches 5dp above the text's top and half a text height below the
                // baseline, and extends 10dp past the name's right end.
                float rectLeft = startX;
                float rectTop = startY - bounds.height() - dp2px(5);
                float rectRight = startX + dp2px(10) + bounds.width();
                float rectBottom = startY + bounds.height() / 2;
                RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
                rectSet.add(rect);
            }
            canvas.drawText(text, startX, startY, paint);
            // Move past the name plus a 5dp gap. The next name adds another 10dp unless it wraps.
            startX += bounds.width() + dp2px(5);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Uses the no-arg estimate, which follows onDraw's wrapping of datas over the width just
        // read.
        height = getTextSumHeight() + dp2px(10);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            isClick(x, y);
        }
        // The return value comes from super.onTouchEvent, so a hit does not by itself consume the
        // event.
        return super.onTouchEvent(event);
    }

    boolean isClick(float x, float y) {
        boolean isClick = false;
        // The first rectangle containing the point wins, and its index selects the bean in
        // listData. The size check skips indexes past listData, and a hit returns true even
        // without a callback.
        for (int i = 0; i < rectSet.size(); i++) {
            RectF rect = rectSet.get(i);
            boolean inX = x >= rect.left && x < rect.right;
            boolean inY = y >= rect.top && y < rect.bottom;
            if (inX && inY) {
                if (callback != null) {
                    if (i < listData.size()) {
                        callback.onItemClick(i, listData.get(i).getUserId());
                    }
                }
                return true;
            }
        }
        return isClick;
    }

    List<CircleCopywritingPraiseListRBOList> listData = new ArrayList<>();

    public void setData(List<CircleCopywritingPraiseListRBOList> data) {
        // Null or empty input only hides the view. The earlier names and rectangles are kept.
        if (data == null || data.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        datas.clear();
        rectSet.clear();
        listData.clear();
        listData.addAll(data);
        int size = data.size();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            CircleCopywritingPraiseListRBOList bean = data.get(i);
            String str = bean.getNickName();
            // Every name except the last gets a trailing comma for display.
            str = subStr(str);
            if (i == size - 1) {
                datas.add(str);
            } else {
                datas.add(str + ",");
            }
            buffer.append(str);
        }
        // sumTxtLen measures the names joined together, without commas or gaps.
        String text = buffer.toString();
        paint.getTextBounds(text, 0, text.length(), bounds);
        sumTxtLen = bounds.width();
        requestLayout();
    }

    /**
     * Null or empty names become an empty string, which the layout code skips. Names longer than 8
     * characters keep their last 7; for example, a 10-character name keeps characters 3 to 9.
     */
    public String subStr(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.length() > 8) {
            name = name.substring(name.length() - 7);
        }
        return name;
    }

    public interface Callback {
        void onItemClick(int index, String userId);
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Counts rows by adding each name's width plus 10dp, starting a new row once the sum reaches
     * maxWidth minus two 10dp margins. The check runs before each name is added. Height is rows
     * times (10dp plus the last measured text height); if the final row is also full, one more row
     * and 2dp are added.
     */
    public int getTextSumHeight(int maxWidth) {
        int margin = dp2px(10);
        int rows = 1;
        int rowWidth = 0;
        for (String text : datas) {
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            if (rowWidth + margin >= maxWidth - margin) {
                rows++;
                rowWidth = 0;
            }
            paint.getTextBounds(text, 0, text.length(), bounds);
            rowWidth += bounds.width() + dp2px(10);
        }
        if (rowWidth + margin >= maxWidth - margin) {
            return (rows + 1) * (dp2px(10) + bounds.height()) + dp2px(2);
        }
        return rows * (dp2px(10) + bounds.height());
    }

    public int getTextSumHeight() {
        int margin = dp2px(10);
        Rect textBounds = new Rect();
        float startX = margin + loveBitmap.getWidth();
        float startY = margin + bounds.height();
        // width can be 0 before the first measure supplies a width; every name then starts a row.
        for (String text : datas) {
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Follows the same wrap rule and offsets as onDraw, but measures into a local Rect, so
            // the sample-name height in bounds stays as the starting baseline.
            if ((startX + margin + textBounds.width()) >= width) {
                startX = margin;
                startY += textBounds.height() + dp2px(12);
            } else {
                startX += margin;
            }
            startX += textBounds.width() + dp2px(5);
        }
        // The final startY is the last row's baseline. Adding descent covers glyphs that hang
        // below it, and ceil rounds up to whole pixels.
        return (int) Math.ceil(startY + paint.descent());
    }

    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, android.content.res.Resources.getSystem().getDisplayMetrics());
    }
}
