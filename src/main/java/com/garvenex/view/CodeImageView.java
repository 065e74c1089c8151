/*
 * Paints a white rectangle with 4dp rounded corners over the whole view, then lets ImageView draw
 * the bitmap inside its padding, scaled with FIT_CENTER so the code keeps its aspect ratio.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * Shows the invite QR code on a white rounded card (the layout's padding is the card's margin),
 * so it stays scannable on a dark poster.
 */
public class CodeImageView extends ImageView {

    Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF rect = new RectF();
    float radius;

    public CodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.WHITE);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Only forwards to setImageBitmap; the scale type and background are set once in the
     * constructor.
     */
    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // Drawn before super.onDraw so the bitmap lands on top of the white card, which covers the
        // full bounds including padding.
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        super.onDraw(canvas);
    }
}
