/*
 * Two-tab header whose tabs meet along a slanted edge: the left tab shows supply and its
 * description, and the right tab shows zc and its description. A background bitmap chosen by
 * isCurrentLeft is stretched over the full width. The height is fixed at bottom, and onDraw
 * derives all text positions from the current width. onTouchEvent passes each DOWN to clickArea,
 * which tests it against the polygon of the tab that is not current, switches isCurrentLeft,
 * notifies Callback and redraws. Each hit polygon is built as a Region the first time it is needed
 * and then reused.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garvenex.R;

public class SegmentShopZcView extends View {

    int round = dp2px(10);
    /**
     * Horizontal distance in pixels between where the slanted tab edge meets the top center and
     * where it meets the bottom.
     */
    int offsetX = dp2px(20);
    Bitmap zcBitmap ;
    Bitmap supplyBitmap ;
    Callback callback ;
    /**
     * True means the left (supply) tab is current; it picks the bitmap, which title is highlighted
     * and which region clickArea tests.
     */
    public boolean isCurrentLeft = true ;
    public SegmentShopZcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setTextSize(sp2px(18));
        txtPaint.setColor(blue);
        smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallPaint.setTextSize(sp2px(10));
        smallPaint.setColor(grayColor);

        // Both bitmaps are decoded once, at construction, and kept for the view's lifetime.
        supplyBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_shop_supply);
        zcBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_zc_service);
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Field initializers run after the View constructor but before this constructor's body, while
     * the view has no size, so right starts at 0; onDraw recomputes it from the real width.
     */
    int left = 0;
    int right = getWidth()-left;
    int top = dp2px(0);
    /**
     * Serves as both the fixed measured height and the lower edge of every shape and bitmap
     * rectangle.
     */
    int bottom = dp2px(60);
    RectF bgRect = new RectF();
    RectF bitRect = new RectF();
    String zc = "驻厂服务";
    String zcdesc = "供应商送人给我";
    String supply = "门店供应";
    String supplydesc = "我送人给发单方";
    /**
     * paint, txtPaint and smallPaint have no initializer, so the objects created in the
     * constructor body stay in place.
     */
    Paint paint ;
    Path linePath ;
    Paint txtPaint ;
    Paint smallPaint ;
    Rect bound = new Rect();
    int grayColor = Color.parseColor("#8D92A1");
    /**
     * getResources works here because the superclass constructor has already stored the context.
     */
    int blue = getResources().getColor(R.color.blue_color);
    int black = getResources().getColor(R.color.color_33);
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width follows the spec size, while the height is always bottom, regardless of the
        // height spec.
        setMeasuredDimension(width, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#EDF0F5"));
        right = getWidth()-left;
        bgRect.set(left, dp2px(10), right, bottom);
        // bgRect starts 10 dp below the top and bitRect at the top; both span the full width
        // because left is 0.
        bitRect.set(left, top, getWidth(), bottom);

        if (isCurrentLeft){
            paint.setColor(Color.WHITE);
            linePath = new Path();
            linePath.moveTo(left, top);
            linePath.lineTo(left,bottom);
            linePath.lineTo(bgRect.width()/2+offsetX,bottom);
            linePath.lineTo(bgRect.width()/2,0);
            linePath.close();


            canvas.drawBitmap(supplyBitmap, null ,bitRect, null);

            txtPaint.getTextBounds(supply, 0, supply.length(),bound);
            // The selected title's baseline sits its own text height plus 16 dp below top; the
            // description's baseline is its own height plus 6 dp below that.
            int supplyTextY = top+bound.height()+dp2px(16);
            txtPaint.setColor(blue);
            // bgRect.centerX()/2 is a quarter of the width, the middle of the left tab, while
            // centerX plus width/4 is three quarters. With width 1080, supply centers near x 270
            // and zc near x 810.
            canvas.drawText(supply, bgRect.centerX()/2-bound.centerX(), supplyTextY, txtPaint);
            smallPaint.getTextBounds(supplydesc, 0, supplydesc.length(), bound);
            canvas.drawText(supplydesc, bgRect.centerX()/2-bound.centerX(), supplyTextY+bound.height()+dp2px(6), smallPaint);

            txtPaint.setColor(black);
            txtPaint.getTextBounds(zc, 0, zc.length(), bound);
            // The unselected title is drawn in black 10 dp lower than a selected one would be,
            // with no description line.
            int zcTextY = top+bound.height()+dp2px(16)+dp2px(10);
            canvas.drawText(zc, bgRect.centerX()+bgRect.width()/4-bound.centerX(), zcTextY, txtPaint);

        }else {
            linePath = new Path();
            paint.setColor(Color.WHITE);
            linePath.moveTo(right, top);
            linePath.lineTo(right,bottom);
            linePath.lineTo(bgRect.width()/2-offsetX,bottom);
            linePath.lineTo(bgRect.width()/2,0);
            linePath.close();

            canvas.drawBitmap(zcBitmap, null ,bitRect, null);

            txtPaint.setColor(blue);
            txtPaint.getTextBounds(zc, 0, zc.length(),bound);
            int zcTextY = top+bound.height()+dp2px(16);
            canvas.drawText(zc, bgRect.centerX()+bgRect.width()/4-bound.centerX(), zcTextY, txtPaint);
            smallPaint.setColor(grayColor);
            smallPaint.getTextBounds(zcdesc, 0, zcdesc.length(), bound);
            canvas.drawText(zcdesc, bgRect.centerX()+bgRect.width()/4-bound.centerX(), zcTextY+bound.height()+dp2px(6), smallPaint);

            txtPaint.setColor(black);
            txtPaint.getTextBounds(supply, 0, supply.length(), bound);
            int supplyTextY = top+bound.height()+dp2px(16)+dp2px(10);
            canvas.drawText(supply, bgRect.centerX()/2-bound.centerX(), supplyTextY, txtPaint);
        }



    }




    /**
     * 界面默认使用px单位，该方法可将sp转变为px
     */
    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 界面默认使用px单位，该方法可将dp转变为px
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, Resources.getSystem().getDisplayMetrics());
    }
    Region leftRegion;
    Region rightClick;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN is acted on, so the tab switches at touch-down rather than on release.
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            clickArea(event.getX(), event.getY());
        }

        return super.onTouchEvent(event);
    }

    public void clickArea(float x,float y){
        if (isCurrentLeft){
            // Built once: the shape uses right and bgRect from the last onDraw before the first
            // such tap, and later width changes do not rebuild it.
            if (rightClick == null){
                rightClick = new Region();
                Path path = new Path();
                // Right tab polygon: the top-right and bottom-right corners, then the bottom point
                // offsetX left of center, then the top center. Width 1080 and offsetX 60 give a
                // bottom edge from 480 to 1080 and a top edge from 540 to 1080.
                path.moveTo(right, top);
                path.lineTo(right,bottom);
                path.lineTo(bgRect.width()/2-offsetX,bottom);
                path.lineTo(bgRect.width()/2,0);
                path.close();

                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                // setPath keeps only the part of the path inside the clip region, here the path's
                // own bounding box, so the Region covers the polygon.
                rightClick.setPath(path, new Region((int)bounds.left, (int)bounds.top,(int) bounds.right,(int) bounds.bottom));
                path.computeBounds(bounds, true);
            }
            // Only a tap inside the unselected tab switches; taps elsewhere, including on the
            // selected tab, are ignored.
            if (rightClick.contains((int)x, (int) y)){
                isCurrentLeft =false;
                if (null != callback){
                    callback.onTabClick(false);
                }
                invalidate();

            }
        }else {
            if (leftRegion == null){
                leftRegion = new Region();
                Path path = new Path();
                // Mirror of the right polygon, starting at x 0; with width 1080 and offsetX 60,
                // its bottom edge runs from 0 to 600 and its top edge from 0 to 540.
                path.moveTo(0, top);
                path.lineTo(0,bottom);
                path.lineTo(bgRect.width()/2+offsetX,bottom);
                path.lineTo(bgRect.width()/2,0);
                path.close();
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                leftRegion.setPath(path, new Region((int)bounds.left, (int)bounds.top, (int) bounds.right,(int) bounds.bottom));
                path.computeBounds(bounds, true);
            }
            if (leftRegion.contains((int)x, (int) y)){
                isCurrentLeft =true;
                if (null != callback){
                    callback.onTabClick(true);
                }
                invalidate();

            }
        }
    }

    public interface Callback {
        /**
         * isLeft is true when the left (supply) tab has just become current, false for the right
         * (zc) tab.
         */
        void onTabClick(boolean isLeft);
    }




}
