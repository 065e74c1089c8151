/*
 * Draws a two-segment toggle in a single View and lets the user choose a side by tapping. onDraw
 * splits the width into left and right rectangles and paints the chosen side with a white fill and
 * blue text. The other side is filled, and greyed while isDisable is set. onTouchEvent hit-tests
 * those same rectangles on ACTION_DOWN, flips isClickLeft, redraws and tells the CallBack. The
 * view starts disabled, and setDefaultMode is what enables it.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TopButtonView extends View {
    /**
     * Height in pixels, 45dp by default, which onMeasure forces on the view whatever the parent
     * asks for.
     */
    int height = dp2px(45);
    String leftTxt = "小时工";
    String rightTxt = "正式工";
    Rect bouds = new Rect();
    Rect leftRect = new Rect();
    Rect rightRect = new Rect();
    /**
     * Starts true, so taps are ignored and both segments are drawn greyed until it is cleared, for
     * example by setDefaultMode.
     */
    public boolean isDisable = true;

    int disableColor = Color.parseColor("#BBBCCC");
    int blueColor = Color.parseColor("#1D5EEA");
    int lightBlueColor = Color.parseColor("#0E4CD0");
    int whiteColor = Color.parseColor("#ffffff");
    int strokeWidth = 2;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint disablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint slidePaint = null;
    List<Rect> rectClickList = null;
    /**
     * Starts false, so the right segment is drawn as the chosen one until a tap or setDefaultMode
     * changes it.
     */
    public boolean isClickLeft;
    CallBack callBack;

    public TopButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        txtPaint.setTextSize(sp2px(16));
        txtPaint.setColor(Color.parseColor("#FEFEFE"));

        disablePaint.setColor(disableColor);
        disablePaint.setStyle(Paint.Style.STROKE);
        disablePaint.setStrokeWidth(strokeWidth);
        disablePaint.setTextSize(sp2px(16));
        slidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(blueColor);
        paint.setStrokeWidth(strokeWidth);

        slidePaint.setColor(whiteColor);
        slidePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        slidePaint.setStrokeWidth(strokeWidth);

        // The list order defines what isClick returns: 0 is the left rectangle and 1 is the right.
        rectClickList = new ArrayList<>();
        rectClickList.add(leftRect);
        rectClickList.add(rightRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a width of 300px, leftRect spans x 1..150 and rightRect spans 150..298. Both are
        // inset vertically by strokeWidth (2px).
        int w = getWidth() / 2;
        leftRect.set(1, strokeWidth, w, height - strokeWidth);
        rightRect.set(leftRect.right, strokeWidth, getWidth() - strokeWidth, height - strokeWidth);

        if (isClickLeft) {
            canvas.drawRect(leftRect, slidePaint);
            txtPaint.getTextBounds(leftTxt, 0, leftTxt.length(), bouds);
            txtPaint.setColor(blueColor);
            // Text bounds are measured from the baseline origin, so subtracting their centre from
            // the rectangle's centre centres the glyphs both ways.
            canvas.drawText(leftTxt, leftRect.centerX() - bouds.centerX(), leftRect.centerY() - bouds.centerY(), txtPaint);
            // After this assignment paint and disablePaint are the same object, so the colour and
            // style set next apply to both for every later draw.
            if (isDisable) paint = disablePaint;
            paint.setColor(lightBlueColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rightRect, paint);
            txtPaint.getTextBounds(rightTxt, 0, rightTxt.length(), bouds);
            txtPaint.setColor(whiteColor);
            if (isDisable) txtPaint.setColor(disableColor);
            canvas.drawText(rightTxt, rightRect.centerX() - bouds.centerX(), rightRect.centerY() - bouds.centerY(), txtPaint);
        } else {
            if (isDisable) paint = disablePaint;
            paint.setColor(lightBlueColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(leftRect, paint);
            txtPaint.getTextBounds(leftTxt, 0, leftTxt.length(), bouds);
            txtPaint.setColor(whiteColor);
            if (isDisable) txtPaint.setColor(disableColor);
            canvas.drawText(leftTxt, leftRect.centerX() - bouds.centerX(), leftRect.centerY() - bouds.centerY(), txtPaint);
            canvas.drawRect(rightRect, slidePaint);
            txtPaint.getTextBounds(rightTxt, 0, rightTxt.length(), bouds);
            txtPaint.setColor(blueColor);
            canvas.drawText(rightTxt, rightRect.centerX() - bouds.centerX(), rightRect.centerY() - bouds.centerY(), txtPaint);
        }
    }

    public void setHeight(int dpSize) {
        this.height = dp2px(dpSize);
    }

    public void setTextSize(int spSize) {
        txtPaint.setTextSize(sp2px(spSize));
    }

    public void setText(String leftTxt, String rightTxt) {
        this.leftTxt = leftTxt;
        this.rightTxt = rightTxt;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the spec size. setHeight does not request a new layout, so a new height
        // only shows after the next measure.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (!isDisable) {
                int i = isClick(event.getX(), event.getY());
                // -1 means the touch fell outside both rectangles, which are empty until the first
                // onDraw sets them.
                if (i != -1) {
                    if (i == 0) isClickLeft = true;
                    else isClickLeft = false;
                    invalidate();
                    // Receives true when the left segment was chosen.
                    if (callBack != null) callBack.OnItemClick(isClickLeft);
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * x is half-open and y is inclusive. With a width of 300, x=150 misses leftRect (right edge
     * 150) and matches rightRect, returning 1.
     */
    int isClick(float x, float y) {
        for (int i = 0; i < rectClickList.size(); i++) {
            Rect rect = rectClickList.get(i);
            if (x >= rect.left && x < rect.right) {
                if (y >= rect.top && y <= rect.bottom) return i;
            }
        }
        return -1;
    }


    private int sp2px(float spValue) {
        // Converts with the system display metrics and truncates to int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sets only fields and calls no invalidate or requestLayout, so it should run before the view
     * is measured and drawn.
     */
    public void setDefaultMode(){
        this.setHeight(28);
        this.setTextSize(14);
        this.isClickLeft = true;
        this.isDisable = false;
    }


    public interface CallBack {
        void OnItemClick(boolean isLeft);
    }
}
