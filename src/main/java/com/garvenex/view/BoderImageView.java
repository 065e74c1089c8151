/*
 * Draws the image clipped to a rounded rectangle, then strokes a 1dp gray outline of the same
 * shape on top. The radius and stroke width are fixed in the constructor from the display metrics.
 * The rectangle and clip path are rebuilt from the current size on every draw.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to rounded corners and framed by a thin gray border (the
 * logo on the contract screen).
 */
public class BoderImageView extends ImageView {

    Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Path clipPath = new Path();
    RectF rect = new RectF();
    float radius;

    public BoderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Corner radius of 4dp in pixels, shared by the clip and the outline.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is one density unit, so the border is 1dp thick on every screen.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 边框画在内侧半个线宽处, 不被裁掉
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring before the border is drawn leaves the outline outside the clip, so the outer
        // half of its stroke is not cut away.
        canvas.restore();
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
    }
}
