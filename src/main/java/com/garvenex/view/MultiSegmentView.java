/*
 * Draws a one-row segmented control: an outlined box split into equal cells, with the selected
 * cell filled blue and white text and the other cells showing blue text. fillData supplies the
 * items and keeps the previous selection when a new item has the same text. onDraw builds the cell
 * rects on demand, and onTouchEvent hit-tests them on touch down to move clickIndex, redraw and
 * notify the CallBack. Height is fixed at 34 dp, and width comes from the layout.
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

import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiSegmentView extends View {

    int height = dp2px(34);
    Paint txtPaint;
    Rect bouds = new Rect();
    int blueColor = Color.parseColor("#1D5EEA");
    int whiteColor = Color.parseColor("#FEFEFE");

    String[] datas = {"报名", "集合", "在职", "离职"};

    int top = dp2px(0);
    Rect bgRect = new Rect();
    public int  clickIndex = 0;

    List<Item> listData = new ArrayList<>();
    /**
     * Border width in px, also used to inset the outline and the cell rects so the stroke stays
     * inside the view.
     */
    int strokeWidth = 2;
    Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint slidePaint;
    public boolean isDisableClick;
    /**
     * Cell rects cached in item order; they keep the width they were built with until fillData
     * clears the list.
     */
    List<Rect> rectClickList;

    public MultiSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setTextSize(sp2px(16));
        txtPaint.setColor(whiteColor);

        rectPaint.setColor(Color.parseColor("#1D5EEA"));
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(strokeWidth);
        rectPaint.setTextSize(sp2px(16));
        slidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        slidePaint.setColor(Color.parseColor("#1D5EEA"));
        slidePaint.setStyle(Paint.Style.FILL);
        rectClickList = new ArrayList<>();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = listData.size();
        if (size == 0) {
            return;
        }
        // Integer division gives every cell the same width and leaves any remainder unused at the
        // right; a width of 1000 with 3 items gives 333 px cells and dividers at 333, 666 and 999.
        int singWidth = getWidth() / size;
        bgRect.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, height - strokeWidth);
        canvas.drawRect(bgRect, rectPaint);

        int startX = singWidth;
        int dloc = 0; //点击矩形框的位置
        for(int i = 0; i < size ; i++) {
            canvas.drawLine(startX, strokeWidth, startX, height - strokeWidth, rectPaint);

            // Adds one rect per pass only while the cache is short, so the first draw after
            // fillData fills it and later draws reuse it.
            if (rectClickList.size() != size) {
                Rect rect = new Rect();
                rect.set(dloc, strokeWidth, dloc + singWidth, height - strokeWidth);
                rectClickList.add(rect);
            }
            Rect rect =  rectClickList.get(i);

            if (clickIndex == i){

                canvas.drawRect(rect, slidePaint);
                txtPaint.setColor(whiteColor);
            }else {
               txtPaint.setColor(blueColor);
            }

            String text = listData.get(i).text;
            txtPaint.getTextBounds(text, 0, text.length(), bouds);
            // Subtracting the bounds centre, which is measured relative to the baseline, centres
            // the glyphs: bounds top -40 and bottom 10 give centerY -15, so in a cell centred at y
            // 50 the baseline lands at 65 and the text spans 25 to 75.
            canvas.drawText(text, rect.centerX() - bouds.centerX(), rect.centerY() - bouds.centerY(), txtPaint);
            startX += singWidth;
            dloc +=singWidth;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int  wsize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height is always 34 dp, whatever the height spec says.
        setMeasuredDimension(wsize, height);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                //判断点击那个范围
                int dloc  = isClick(event.getX(), event.getY());

                // isDisableClick blocks the selection change and the callback, but the hit test
                // still runs; the event is always passed on to super.
                if (dloc != -1 && !isDisableClick) {
                    //刷新UI
                    clickIndex = dloc;
                    invalidate();
                    if (callBack != null) {
                        callBack.OnItemClick(clickIndex, listData.get(clickIndex));
                    }
                }

                break;


        }
        return super.onTouchEvent(event);
    }
    /*
   * 判断点击是否在那个矩形框内
   * @return
   * */
    int isClick(float x, float y) {
        // x is half-open, so a touch on a shared edge belongs to the right-hand cell, while y
        // includes both edges; before the first draw the list is empty and -1 is returned.
        for(int i = 0; i < rectClickList.size(); i++) {
            Rect rect = rectClickList.get(i);
           if (x >= rect.left && x < rect.right
               && y >= rect.top && y <= rect.bottom) {
               return i;
           }
        }
        return -1;
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    /**
     * 填充数据
     * @param data
     */
    public void fillData(List<Item> data) {
        // Null or empty input is ignored and the old items stay. The old selection's text is
        // searched in the new list, and a match moves clickIndex there; otherwise the index stays
        // and is reset to 0 only if it is out of range. An old C at index 2 with new [C, D] gives
        // 0, and with new [X, Y, Z] it stays 2.
        if (data != null && data.size() > 0) {
            String currentText = "";
            if (listData != null && listData.size() > 0) {
                currentText = listData.get(clickIndex).text;
            }

            listData.clear();
            listData.addAll(data);
            if (!TextUtils.isEmpty(currentText)) {
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).text.equals(currentText)) {
                        clickIndex = i;
                        break;
                    }
                }
            }
            if (clickIndex >= listData.size()) {
                clickIndex = 0;
            }
            //重新设置视图
            rectClickList.clear();
            // rectClickList was just cleared, so this redraw rebuilds the cells for the new item
            // count.
            invalidate();
        }
    }

    public boolean isCurrentColle() {
        // Reads the selected item, so listData must not be empty; returns true when that item's
        // text contains 集合.
        return  listData.get(clickIndex).text.contains("集合");
    }


    CallBack  callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    /*
    * 点击回调
    * */
    public  interface  CallBack{
         void OnItemClick(int position, Item item);
    }

    public static class Item {
        public String value;
        public String text;

        public Item(String value, String text) {
            this.value = value;
            this.text = text;
        }


    }
}
