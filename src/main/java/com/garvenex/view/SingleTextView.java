/*
 * Custom-drawn filter pill: a fixed 28dp-high rounded background with a label and a small arrow
 * bitmap centered together inside it. `changeStyle` picks gray text with the normal arrow when the
 * label, or one of its two-character chunks, appears in `grayColorStr`. Any other label gets blue
 * text with the focus arrow. The width is read from the laid-out view at each draw, and labels
 * wider than the pill are cut in half and suffixed with "...".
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
import android.view.View;

import com.garvenex.R;
import com.garvenex.utils.TextUtils;

public class SingleTextView extends View {


    public String label = "入职日期";
    int width;
    Rect bounds = new Rect();
    /**
     * Lookup text searched with `indexOf`; a label or chunk that occurs anywhere in it counts as a
     * gray match.
     */
    String grayColorStr = "全部，供应，入职，不限,日期,用工，门店，公司";
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int height;
    RectF rectF;

    Bitmap normalBitmap;
    Bitmap focusBitmap;
    Bitmap bitmap;

    public SingleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F3F5F8"));
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(sp2px(13));
        textPaint.setColor(context.getResources().getColor(R.color.color_565566));

        height = dp2px(28);
        normalBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_filter_down);
        focusBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_filter_down_focus);

        // `width` is still 0 here; `onDraw` resizes the rect from `getWidth()`.
        rectF = new RectF(0, 0, width, height);
        bitmap = normalBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * `onDraw` overwrites `width` and `rectF` from `getWidth()` on every draw, so this value lasts
     * only until the next draw.
     */
    public void setWidth(int width) {
        this.width = width;
        rectF.set(0, 0, width, height);
    }

    public void setText(String label) {
        this.label = label;
        changeStyle();

    }

    /**
     * Unlike `setText`, this neither re-evaluates color and arrow nor invalidates, so the previous
     * style stays until `changeStyle` runs.
     */
    public void setFirstText(String label) {
        this.label = label;
    }

    public void changeStyle() {

        String label1 = "";
        String label2 = "";

        // `label1` is taken only when the label is longer than two characters, and `label2` only
        // from four characters on. For "ABCD", `label1` is "AB" and `label2` is "CD".
        if (!TextUtils.isEmpty(label) && label.length() > 2) {
            label1 = label.substring(0, 2);
            if (label.length() >= 4) {
                label2 = label.substring(2, 4);
            }

        }
        // An empty label matches, because `indexOf("")` returns 0, so it is drawn gray with the
        // normal arrow.
        if (grayColorStr.indexOf(label) >= 0 || (!TextUtils.isEmpty(label1) && grayColorStr.indexOf(label1) >= 0)
                || (!TextUtils.isEmpty(label2) && grayColorStr.indexOf(label2) >= 0)) {
            textPaint.setColor(getContext().getResources().getColor(R.color.color_565566));
            bitmap = normalBitmap;
        } else {
            textPaint.setColor(getContext().getResources().getColor(R.color.blue_color));
            bitmap = focusBitmap;
        }
        invalidate();
    }

    /**
     * Only the text color changes here; the arrow bitmap stays as it was.
     */
    public void changeBlue() {
        textPaint.setColor(getContext().getResources().getColor(R.color.blue_color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        rectF.set(0, 0, width, height);

        canvas.drawRoundRect(rectF, dp2px(14), dp2px(14), paint);

        textPaint.getTextBounds(label, 0, label.length(), bounds);
        float startX;
        // Text wider than the whole pill is cut once to its first half plus "..." and re-measured.
        // A 10-character label becomes 5 characters plus "...", which may still overflow.
        if (bounds.width() > rectF.width()) {
            String labelCut = label.substring(0, label.length() / 2) + "...";
            textPaint.getTextBounds(labelCut, 0, labelCut.length(), bounds);
            // Centers the text plus two bitmap widths, which is a gap and then the arrow. With
            // width 300, text 100 and bitmap 20, startX = (300-100-40)/2 = 80.
            startX = (width - bounds.width() - bitmap.getWidth() * 2) / 2;
            // Subtracting the glyph bounds' centerY from the rect center puts the glyphs' visual
            // middle on the pill's middle.
            canvas.drawText(labelCut, startX, rectF.centerY() - bounds.centerY(), textPaint);
        } else {
            startX = (width - bounds.width() - bitmap.getWidth() * 2) / 2;
            canvas.drawText(label, startX, rectF.centerY() - bounds.centerY(), textPaint);
        }

        // The arrow goes one bitmap width after the text; in the example it lands at 80+100+20 =
        // 200. `bounds` holds whichever text was last measured.
        canvas.drawBitmap(bitmap, startX + bounds.width() + bitmap.getWidth(), rectF.centerY() - bitmap.getHeight() / 2, null);
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, height);
    }

    boolean isFillWidth;

    /**
     * Only stores the flag and requests a new layout.
     */
    public void setWidthFill(boolean fill) {
        isFillWidth = fill;
        requestLayout();
    }
}
