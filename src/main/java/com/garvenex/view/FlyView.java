/*
 * Draws a fixed 40×52dp button made of a blue rounded shape, the ic_fly bitmap and a short white
 * label. Tapping it opens PublicPositionActivity with the boolean extra "add" set to true. The
 * label's bounds are measured once in the constructor and reused by onDraw to centre the text.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garvenex.R;
import com.garvenex.activity.company.PublicPositionActivity;

public class FlyView extends View {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    String label = "发单";
    Rect bound = new Rect();
    Paint txtPaint = new Paint();
    Bitmap flyBitmap;
    /**
     * dp2px reads the system display metrics, so these field initializers work before the
     * constructor body runs.
     */
    int w = dp2px(40);
    int h = dp2px(52);

    public FlyView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        txtPaint.setColor(dp2px(11));
        txtPaint.setColor(Color.WHITE);
        txtPaint.setTextSize(dp2px(11));
        txtPaint.getTextBounds(label, 0, label.length(), bound);
        flyBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_fly);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PublicPositionActivity.class);
                intent.putExtra("add", true);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Corner radii of 180dp far exceed half the 40dp width, so the corners round as far as the
        // shape allows.
        canvas.drawRoundRect(dp2px(1),dp2px(1),w,h,dp2px(180),dp2px(180),paint);

        canvas.drawBitmap(flyBitmap,dp2px(10),dp2px(8),null);

        // getTextBounds measures relative to the text origin, so subtracting bound's centerX
        // centres the glyphs on the view's middle. The baseline sits one text height below 30dp.
        int x = w / 2 - bound.centerX();
        int y = dp2px(30) + bound.height();
        canvas.drawText(label, x, y, txtPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs, so the view is always w by h.
        setMeasuredDimension(w, h);
    }

    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
