/*
 * Draws a horizontal bar chart that counts people per category. It shows a title, then one row per
 * category with an icon, a label, a faint full-width track, a colored fill proportional to that
 * category's share, and the count text. setData rebuilds the item list and the view height, then
 * requests layout and redraw. onMeasure reports that height with the parent's width, and onDraw
 * walks the list using the shared running coordinate curY. All sizes are converted from dp or sp
 * with the system display metrics.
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SexChartView extends View {
    private int width;
    /**
     * Base height covers the title and two rows; setData adds another 32dp row when an unknown
     * count is present, and starts again from the base on every call.
     */
    private int height = dp2px(90);
    int gray = Color.parseColor("#333333");
    /**
     * Track color used by mPaint; the eight-digit form puts alpha first, which makes the track a
     * faint tint of blueColor.
     */
    int normalColor = Color.parseColor("#101D5EEA");
    int blueColor = Color.parseColor("#1D5EEA");
    int txtColor = Color.parseColor("#565566");
    Rect bound = new Rect();
    /**
     * Running vertical position shared by the steps of onDraw; it is reset from the title bounds
     * on every draw.
     */
    int curY = 0;
    String title = "性别分布";
    int marginLeft = dp2px(15);
    Rect progress = new Rect();
    /**
     * Index order matches setData: man, woman, unknown. onDraw places the label at index 2
     * differently because that row has no icon.
     */
    String[] txts = {"男", "女","未知"};
    RectF dst = new RectF();
    Rect precentRect = new Rect();
    /**
     * One chart row. precent is a fraction from 0 to 1 that is multiplied by the track width, and
     * bitmap may be null.
     */
    public static class Item {
        public int color;
        public int count;
        public String countType;
        public String countDesc;
        public double precent;
        public Bitmap bitmap;
    }

    List<Item> itemList = new ArrayList<>();
    Item item;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint topTxtPaint;
    private Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint txtPaint;

    public SexChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(normalColor);
        topTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topTxtPaint.setTextSize(sp2px(16));

        otherPaint.setStyle(Paint.Style.FILL);
        otherPaint.setColor(blueColor);

        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setTextSize(sp2px(14));
        txtPaint.setColor(gray);

        // Both icons are decoded once here and shared by the items that each setData call creates.
        manBitmap=  BitmapFactory.decodeResource(getResources(),R.mipmap.ic_man);
        wonmanBitmap=  BitmapFactory.decodeResource(getResources(),R.mipmap.ic_lady);
    }
    Bitmap manBitmap,wonmanBitmap;
    Rect bgRect = new Rect();
    String unit = "人";

    /**
     * Rebuilds the item list on every call. The bar fraction is rounded to two places through a
     * US-locale format, so 1 man of 3 gives 0.33. If all three counts are zero, t is 0 and the
     * fraction is NaN.
     */
    public void setData(int man, int woman,int unknown) {
        // The formatted string is parsed back with Double.valueOf, which expects a dot decimal and
        // no grouping, so the format is pinned to Locale.US.
        NumberFormat fmt = NumberFormat.getInstance(Locale.US);
        fmt.setMinimumFractionDigits(2);
        fmt.setMaximumFractionDigits(2);

        itemList = new ArrayList<>();
        height = dp2px(90);
        Item item = new Item();
        item.countDesc = man + unit;
        item.countType = txts[0];
        // t is a float so the divisions below are floating-point; for example, 2 men of 2+3+0
        // gives 0.4.
        float t = man+woman+unknown;

        item.precent = Double.valueOf(fmt.format(man / t));
        item.bitmap = manBitmap;
        item.color = blueColor;
        itemList.add(item);

        item = new Item();
        item.countDesc = woman + unit;
        item.countType = txts[1];
        item.precent =Double.valueOf(fmt.format(woman/ t));
        item.color = Color.parseColor("#FF7643");
        item.bitmap = wonmanBitmap;
        itemList.add(item);

        // The unknown row is added only for a positive count, and the 32dp added to the height
        // matches the per-row step in onDraw.
        if(unknown>0){
            item = new Item();
            item.countDesc = unknown + unit;
            item.countType = txts[2];
            item.precent =Double.valueOf(fmt.format(unknown / t));
            item.bitmap = null;
            item.color = Color.parseColor("#18BCF2");
            itemList.add(item);
            height+=dp2px(32);
        }

        // requestLayout is needed because height may have changed, and onMeasure reads it;
        // invalidate redraws the new items.
        requestLayout();
        invalidate();
    }

    /**
     * Before setData only the title is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        txtPaint.getTextBounds(title, 0, title.length(), bound);
        // The title baseline sits 20dp below its own text height.
        curY = bound.height() + dp2px(20);
        txtPaint.setColor(gray);
        canvas.drawText(title, marginLeft, curY, txtPaint);

        curY += dp2px(20);
        int txtleft = dp2px(54);
        // right is the track width, not an x coordinate. At density 1 and 360px width it is
        // 360-54-60=246, so the track spans x 54 to 300 and the count text starts 10dp after that.
        int right = getWidth() - txtleft - dp2px(60);
        for (int i = 0; i < itemList.size(); i++) {
            Item item = itemList.get(i);
            int txtWidth = dp2px(11);
            // Icon box 11dp wide and 15dp tall at the current row top; the label, track and text
            // all align to it.
            dst.set(marginLeft, curY,marginLeft+txtWidth, curY+dp2px(15));
            if(item.bitmap!=null)
            canvas.drawBitmap(item.bitmap, null,dst,null);
            float startx = dst.right+dp2px(6);
            // The third row has no icon, so its label starts at a fixed 18dp instead of 6dp after
            // the icon box (32dp).
            if(i==2){
                startx = dp2px(18);
            }
            txtPaint.getTextBounds(item.countType, 0, item.countType.length(), bound);
            txtPaint.setColor(txtColor);
            // Adding half the text height to the box center puts the label's vertical middle
            // roughly on the icon's middle.
            int secTxtBaseLine = (int) dst.centerY() + bound.height() / 2;
            canvas.drawText(item.countType, startx, secTxtBaseLine, txtPaint);
            // The track is 12dp tall and its bottom lines up with the icon bottom.
            int top = (int) dst.bottom - dp2px(12);
            progress.set(txtleft, top, txtleft + right, (int) dst.bottom);
            canvas.drawRect(progress,mPaint);
            // The fill width is truncated to an int, so 246px times 0.33 gives 81px; a NaN share
            // casts to 0, leaving the fill empty.
            precentRect.set(progress.left,progress.top,progress.left+(int)(progress.width()*item.precent),progress.bottom);
            otherPaint.setColor(item.color);
            canvas.drawRect(precentRect,otherPaint);
            txtPaint.setColor(gray);
            canvas.drawText(item.countDesc, progress.right + dp2px(10), secTxtBaseLine, txtPaint);
            curY+=dp2px(32);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is taken from the spec size whatever its mode; height always comes from the field
        // set by setData.
        width = MeasureSpec.getSize(widthMeasureSpec);
        bgRect.set(0, 0, width, height);
        setMeasuredDimension(width, height);
    }

    private int sp2px(float sp) {
        // The cast truncates, so fractional pixel sizes round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

}
