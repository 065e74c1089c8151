/*
 * Two-segment toggle drawn entirely on a canvas: the width splits at its midpoint into a left and
 * a right rectangle. The selected rectangle is filled with white text, and the other is outlined
 * with blue text. onDraw recomputes both rectangles from the current width and the height field.
 * onTouchEvent hit-tests DOWN events against those same rectangles through isClick, flips
 * isClickLeft, redraws and reports the side to CallBack. While isDisable is true, which is the
 * initial state, touches are ignored and the unselected side is drawn in gray; setDefaultMode
 * turns that off.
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

public class SegmentButtonView extends View {
    /**
     * Height in pixels; onMeasure always reports it as the measured height, whatever the parent
     * asks for.
     */
    int height = dp2px(45);
    String leftTxt = "小时工";
    String rightTxt = "正式工";
    Rect bouds = new Rect();
    Rect leftRect = new Rect();
    Rect rightRect = new Rect();
    /**
     * Holds leftRect then rightRect, so index 0 from isClick means left and 1 means right; these
     * are the same objects onDraw updates.
     */
    List<Rect> rectClickList ;
    /**
     * Starts true: touches are ignored and the unselected segment is outlined in disableColor
     * until this is cleared.
     */
    public boolean isDisable = true ;
    int disableColor = Color.parseColor("#BBBCCC");
    int strokeWidth = 2;
    /**
     * False at start, so the right segment is the selected one until a tap or setDefaultMode.
     */
    public boolean isClickLeft ;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint disablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint txtPaint ;
    Paint slidePaint ;
    CallBack callBack ;
    public SegmentButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setTextSize(sp2px(16));
        txtPaint.setColor(Color.parseColor("#FEFEFE"));
        disablePaint.setColor(disableColor);
        disablePaint.setStyle(Paint.Style.STROKE);
        disablePaint.setStrokeWidth(strokeWidth);
        disablePaint.setTextSize(sp2px(16));
        slidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#1D5EEA"));
        paint.setStrokeWidth(strokeWidth);
        slidePaint.setColor(Color.parseColor("#1D5EEA"));
        slidePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        slidePaint.setStrokeWidth(strokeWidth);
        rectClickList = new ArrayList<>();
        rectClickList.add(leftRect);
        rectClickList.add(rightRect);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example with strokeWidth 2: width 400 and height 135 give leftRect (1, 2, 200, 133) and
        // rightRect (200, 2, 398, 133).
        int centerLine = getWidth()/2;
        leftRect.set(1, strokeWidth, centerLine, height-strokeWidth);
        rightRect.set(leftRect.right, strokeWidth, getWidth()-strokeWidth, height-strokeWidth);
        if (isClickLeft){
            canvas.drawRect(leftRect, slidePaint);
            txtPaint.getTextBounds(leftTxt, 0, leftTxt.length(), bouds);
            txtPaint.setColor(Color.parseColor("#FEFEFE"));
            // getTextBounds measures relative to the baseline, so subtracting the bounds' center
            // from the rectangle's center puts the middle of the glyphs, not the baseline, in the
            // middle of the segment.
            canvas.drawText(leftTxt, leftRect.centerX() - bouds.centerX(), leftRect.centerY() - bouds.centerY(), txtPaint);

            canvas.drawRect(rightRect,isDisable?disablePaint: paint);
            txtPaint.getTextBounds(rightTxt, 0, rightTxt.length(), bouds);
            txtPaint.setColor(Color.parseColor("#1D5EEA"));
            if (isDisable){
                txtPaint.setColor(disableColor);
            }
            canvas.drawText(rightTxt, rightRect.centerX() - bouds.centerX(), rightRect.centerY() - bouds.centerY(), txtPaint);
        }else {
            canvas.drawRect(leftRect,isDisable?disablePaint: paint);
            txtPaint.getTextBounds(leftTxt, 0, leftTxt.length(), bouds);
            txtPaint.setColor(Color.parseColor("#1D5EEA"));
            if (isDisable){
                txtPaint.setColor(disableColor);
            }
            canvas.drawText(leftTxt, leftRect.centerX()- bouds.centerX(), leftRect.centerY()-bouds.centerY(), txtPaint);
            canvas.drawRect(rightRect, slidePaint);
            txtPaint.getTextBounds(rightTxt, 0, rightTxt.length(), bouds);
            txtPaint.setColor(Color.parseColor("#FEFEFE"));
            canvas.drawText(rightTxt, rightRect.centerX() - bouds.centerX(), rightRect.centerY() - bouds.centerY(), txtPaint);
        }
    }

    /**
     * Takes dp and stores pixels; nothing here requests layout or a redraw, so the value applies
     * at the next measure and draw pass.
     */
    public void setHeight(int height) {
        this.height = dp2px(height);
    }

    /**
     * Like setHeight and setText, this takes effect only when the view is next drawn.
     */
    public void setTextSize(int sp) {
        txtPaint.setTextSize(sp2px(sp));
    }

    public void setText(String left , String right){
        leftTxt = left ;
        rightTxt = right ;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes straight from the spec size, and the height spec is ignored in favour of
        // the height field.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first DOWN of a gesture is examined, and only when enabled, so the selection
        // changes at touch-down rather than on release.
        if (event.getActionMasked()==MotionEvent.ACTION_DOWN&& !isDisable){
            int index = isClick(event.getX(), event.getY());
            // A DOWN outside both rectangles changes nothing; this includes any DOWN before the
            // first onDraw, while both rectangles are still empty.
            if (index != -1){
                if (index == 0){
                    isClickLeft = true ;
                }else {
                    isClickLeft = false;
                }
                invalidate();
                // The callback fires on every hit, even when the touched segment was already
                // selected.
                if (null != callBack){
                    callBack.OnItemClick(isClickLeft);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    int isClick(float x ,float y){
        for (int i = 0; i < rectClickList.size(); i++) {
            Rect rect = rectClickList.get(i);
            // Left and top edges are inclusive, the right edge is exclusive and the bottom
            // inclusive; in the example above, x 200 lands in rightRect.
            if (x >= rect.left && x < rect.right && y >= rect.top && y <= rect.bottom) //在view区域中
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * 界面默认使用px单位，该方法可将sp转变为px
     */
    private int sp2px(float spVal) {
        // Uses the system display metrics rather than the view's context, and the int cast drops
        // any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 界面默认使用px单位，该方法可将dp转变为px
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, Resources.getSystem().getDisplayMetrics());
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Receives true when the left segment was touched and false for the right.
     */
    public interface CallBack {
         void OnItemClick(boolean isLeft);
    }
    /**
     * The 28 dp height reaches the screen only at the next measure pass, since setHeight triggers
     * none; this also selects the left segment and enables touches.
     */
    public void setDefaultMode(){
        // 默认样式
        setHeight(28);//设置高低
        setTextSize(14);//字体
        isClickLeft = true ;//默认标签选中

        isDisable = false ;//关闭禁用
    }

}
