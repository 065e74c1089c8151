/*
 * Two-option segmented switch drawn at a fixed 200×32dp on a dark blue rounded background. A white
 * rounded slider is drawn behind the selected side, with that side's label in blue and the other
 * label in white. A touch-down on the left half selects the left option and one on the right half
 * selects the right option. The choice goes to `selectLeft`, is reported through `Callback`, and
 * triggers a redraw.
 */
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
import android.view.MotionEvent;
import android.view.View;

import com.garvenex.R;

public class SlideButtonView extends View {
    int h;
    int w;
    /**
     * Far larger than the 32dp height, so the background and slider ends are drawn fully rounded.
     */
    float radius;
    RectF bgRect = new RectF();
    RectF slideRect = new RectF();
    Paint paint = new Paint();
    Paint slidePaint = new Paint();
    Paint txtPaint = new Paint();
    String left = "需发薪";
    String right = "发薪记录";
    Callback callback;
    float txtH = 0;
    Rect bouds = new Rect();
    /**
     * Public and writable directly, but changing it from outside does not redraw; `invalidate()`
     * must follow.
     */
    public boolean selectLeft = false;
    int blue;

    public SlideButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        h = dp2px(32);
        w = dp2px(200);
        radius = dp2px(360);
        bgRect.set(0.0f, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF0E4CD0"));
        blue = context.getResources().getColor(R.color.blue_color);

        slidePaint.setColor(Color.WHITE);
        slidePaint.setStyle(Paint.Style.FILL);
        slidePaint.setTextSize(dp2px(16));
        // Text height is measured once from the left label and used to place both labels
        // vertically.
        slidePaint.getTextBounds(left, 0, left.length(), bouds);

        txtPaint.setTextSize(dp2px(16));
        txtH = bouds.height();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(bgRect, radius, radius, paint);
        // A baseline a third of the text height below center approximates vertical centering; with
        // a 30px text height and center 48, textY is 58.
        float txtYPadding = txtH / 3;
        float textY = bgRect.centerY() + txtYPadding;
        //测量右边字符串
        slidePaint.getTextBounds(right, 0, right.length(), bouds);
        if (selectLeft) {
            // `slidePaint` is white at this point, so the unselected right label is white on the
            // blue background, drawn before the slider.
            canvas.drawText(right, bgRect.right - bouds.width() - dp2px(18), textY, slidePaint);

            float slideL = bgRect.left + dp2px(3);
            // Slider spans 97dp from 3dp inside the left edge, under the blue left label.
            slideRect.set(slideL, bgRect.top + dp2px(2), slideL + dp2px(97), bgRect.bottom - dp2px(3));
            slidePaint.setColor(Color.WHITE);
            canvas.drawRoundRect(slideRect, radius, radius, slidePaint);

            txtPaint.setColor(blue);
            canvas.drawText(left, bgRect.left + dp2px(26), textY, txtPaint);
        } else {
            //绘制左边字符串
            txtPaint.setColor(Color.WHITE);
            canvas.drawText(left, bgRect.left + dp2px(26), textY, txtPaint);

            // Slider starts at a fixed 96dp and runs to 2dp from the right edge, under the blue
            // right label.
            float slideL = dp2px(96);
            slideRect.set(slideL, bgRect.top + dp2px(2), bgRect.right - dp2px(2), bgRect.bottom - dp2px(3));
            slidePaint.setColor(Color.WHITE);
            canvas.drawRoundRect(slideRect, radius, radius, slidePaint);

            txtPaint.setColor(blue);
            canvas.drawText(right, bgRect.right - bouds.width() - dp2px(18), textY, txtPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores parent constraints; the view is always 200×32dp.
        setMeasuredDimension(w, h);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN is handled; a touch exactly at center counts as left. The
                // callback fires on every down, even when the selection does not change.
                if (event.getX() > bgRect.centerX()) {
                    selectLeft = false;
                } else {
                    selectLeft = true;
                }
                if (callback != null) {
                    callback.onSelectItem(selectLeft);
                }
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSelectItem(boolean isLeft);
    }
}
