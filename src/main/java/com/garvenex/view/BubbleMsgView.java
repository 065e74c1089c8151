package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BubbleMsgView extends View {
    int msgCount = 0;
    float radius = dp2px(15) / 2;
    int w = dp2px(15), h = dp2px(15);
    Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint circleTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect bounds = new Rect();

    public BubbleMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#FA5555"));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circleTxtPaint.setTextSize(dp2px(10));
        circleTxtPaint.setColor(Color.WHITE);
        if (msgCount > 9) {
            w += dp2px(3);
            h += dp2px(2);
        }
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
        // start from the base size so repeated calls don't keep growing the bubble
        w = dp2px(15);
        h = dp2px(15);
        if (msgCount > 9) {
            w += dp2px(3);
            h += dp2px(2);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (msgCount > 0) {
            String msg = "" + msgCount;
            if (msgCount > 99)
                msg = "99+";
            circleTxtPaint.getTextBounds(msg, 0, msg.length(), bounds);
            if (msgCount <= 99) {
                canvas.drawCircle(radius, radius, radius, circlePaint);
                canvas.drawText(msg, radius - bounds.centerX(), radius - bounds.centerY(), circleTxtPaint);
            } else {
                RectF rect = new RectF();
                rect.set(0, 0, w + 0, h);
                canvas.drawRoundRect(rect, radius, radius, circlePaint);
                if (msgCount > 99) {
                    msg = "...";
                    circleTxtPaint.getTextBounds(msg, 0, msg.length(), bounds);
                }
                canvas.drawText(msg, rect.centerX() - bounds.centerX(), rect.centerY() - bounds.centerY(), circleTxtPaint);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }


    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }


}
