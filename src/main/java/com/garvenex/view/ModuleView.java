/*
 * Draws a single-selection row of boxes, each showing a value above a smaller label. The boxes are
 * spaced across the view width, and the selected one is filled and has a triangular pointer under
 * its bottom edge. onDraw rebuilds the hit rectangles in rectClickList on every pass, and
 * onTouchEvent reads them through isClick. A touch-down inside a box makes it the selected box,
 * redraws the row and passes its index and item to the callback. The constructor seeds four
 * default items until fillData replaces them.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of value/label boxes; the selected box is filled and has a small pointer below it.
 */
public class ModuleView extends View {
    public static class Item {
        public String value;
        public String text;

        public Item(String value, String text) {
            this.value = value;
            this.text = text;
        }

    }

    int blueColor;
    int whiteColor;
    int txtColor;
    int blackColor;
    Rect bouds;
    Rect bgRect;
    int marginLeft;
    String[] datas;
    Paint txtPaint;
    Paint valuePaint;
    Paint rectPaint;
    Paint slidePaint;
    int h;
    int space;
    int top;
    /**
     * Position of the selected box in listData; it starts at 0 and changes only on a touch that
     * hits a box.
     */
    int clickIndex;
    int itemH;
    int strokeWidth;


    public ModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Boxes run from top (dp 1) down to itemH, and the pointer hangs dp(5) below a box, so its
        // tip lands at itemH + dp(5) = h - 1, one pixel above the view's bottom edge.
        h = dp2px(75);
        strokeWidth = 1;
        itemH = h - dp2px(5) - strokeWidth;
        bouds = new Rect();


        blueColor = Color.parseColor("#1D5EEA");
        whiteColor = Color.parseColor("#FEFEFE");
        txtColor = Color.parseColor("#8D92A1");
        blackColor = Color.parseColor("#333333");

        datas = new String[]{"报名", "集合", "在职", "离职"};

        top = dp2px(1);

        bgRect = new Rect();

        clickIndex = 0;
        listData = new ArrayList<>();
        space = dp2px(10);
        marginLeft = dp2px(15);

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextSize(sp2px(22));

        txtPaint.setTextSize(sp2px(12));
        txtPaint.setColor(whiteColor);
        rectPaint.setColor(whiteColor);
        rectPaint.setStyle(Paint.Style.FILL);

        slidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        slidePaint.setColor(Color.parseColor("#1D5EEA"));
        slidePaint.setStyle(Paint.Style.FILL);

        rectClickList = new ArrayList<>();


        // The default items use their positions "0" to "3" as values and the datas strings as
        // labels.
        List<MultiSegmentView.Item> list = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            list.add(new MultiSegmentView.Item(i + "", datas[i]));
        }
        fillData(list);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = listData.size();

        // The space and left margin are taken off before the equal split, and integer division
        // drops the remainder. At density 3 with width 1080 and four items: 1080 - 4*30 - 45 =
        // 915, so each box is 228 wide, boxes start at 45 with a step of 258, and the last one
        // ends at 1047.
        int w = getWidth() - space * total;
        w = w - marginLeft;
        int satisfyW = w / total;

        int left = marginLeft;
        int right = left + satisfyW;

        rectClickList.clear();
        for (int i = 0; i < total; i++) {
            // The hit rects are rebuilt on every pass, so they follow the current width and item
            // count.
            if (rectClickList.size() != total) {
                Rect rect = new Rect();
                rect.set(left, top, right, itemH);
                rectClickList.add(rect);
            }

            // The list was cleared before the loop, so its size equals i here; the branch above
            // adds one rect on each pass, and get(i) returns the rect just added.
            Rect rectNow = rectClickList.get(i);
            if (clickIndex == i) {
                canvas.drawRect(rectNow, slidePaint);

                // The triangle's base is the box's bottom edge, from centerX - dp(5) to centerX +
                // dp(5), and its tip is dp(5) below that edge.
                Path path = new Path();
                int centerX = rectNow.centerX();
                int bootom = rectNow.bottom;
                int l = dp2px(5);
                float tCenter = bootom + 0.0f;
                path.moveTo(centerX - l, tCenter);
                path.lineTo(centerX + l, tCenter);
                path.lineTo(centerX, bootom + l);
                canvas.drawPath(path, slidePaint);
                // All boxes share these paints, so each branch must set both text colors before
                // the text is drawn.
                txtPaint.setColor(whiteColor);
                valuePaint.setColor(whiteColor);
            } else {
                int color = Color.parseColor("#302667F3");
                // The shadow is drawn with a software layer. It is cleared right after the rect is
                // drawn, so the shared rectPaint does not carry it into any other drawing.
                rectPaint.setShadowLayer(dp2px(4), 0, 0, color);
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                canvas.drawRect(rectNow, rectPaint);
                rectPaint.setShadowLayer(0, 0, 0, color);
                txtPaint.setColor(txtColor);
                valuePaint.setColor(blackColor);
            }
            String text = listData.get(i).text;
            String value = listData.get(i).value;
            // The value's baseline sits dp(15) plus the value's height below the box top, and the
            // label's baseline is dp(5) plus the label's height below that. Subtracting
            // bounds.centerX() centers each string on the box, including any left offset of the
            // glyphs.
            valuePaint.getTextBounds(value, 0, value.length(), bouds);
            int txtSubTop = rectNow.top + dp2px(15) + bouds.height();

            canvas.drawText(value, rectNow.centerX() - bouds.centerX(), txtSubTop, valuePaint);
            txtPaint.getTextBounds(text, 0, text.length(), bouds);
            canvas.drawText(text, rectNow.centerX() - bouds.centerX(), txtSubTop + dp2px(5) + bouds.height(), txtPaint);

            left += (satisfyW + space);
            right += (satisfyW + space);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the parent's spec, while the height is always the fixed h.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float eventY;
        float eventX;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                eventX = event.getX();
                eventY = event.getY();
                // Selection happens on ACTION_DOWN alone; every other action falls through to the
                // base class.
                int index = isClick(eventX, eventY);
                if (index != -1) {
                    clickIndex = index;
                    invalidate();
                    if (callBack != null) {
                        callBack.OnItemClick(clickIndex, listData.get(clickIndex));

                    }
                    break;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Returns the index of the first rect containing the point, or -1. The test includes the left
     * edge and excludes the right edge, and it includes both the top and the bottom. The list
     * stays empty until the first draw, so any earlier touch returns -1.
     */
    int isClick(float x, float y) {
        for (int i = 0; i < rectClickList.size(); i++) {
            Rect rect = rectClickList.get(i);
            if (x >= rect.left && x < rect.right && y >= rect.top && y <= rect.bottom) {
                return i;
            }
        }
        return -1;
    }


    MultiSegmentView.CallBack callBack;
    List<MultiSegmentView.Item> listData;
    /**
     * Filled by onDraw, with one rect per item in listData order, and read by isClick.
     */
    List<Rect> rectClickList;


    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Converts using the system display metrics rather than the view's context, and truncates to
     * an int.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * A null or empty list is ignored and the current items stay. clickIndex is kept, so if the
     * new list is shorter than clickIndex, no box is drawn as selected.
     */
    public void fillData(List<MultiSegmentView.Item> list) {
        if (list != null && list.size() > 0) {
            listData.clear();
            listData.addAll(list);
        }

    }


    public interface CallBack {
        void OnItemClick(int index, MultiSegmentView.Item item);
    }

    public void setCallBack(MultiSegmentView.CallBack callBack) {
        this.callBack = callBack;
    }
}
