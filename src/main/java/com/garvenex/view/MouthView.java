/*
 * Draws a horizontal row of text tabs on a gray strip with a white band, bolding the selected tab
 * and marking it with a small white triangle that rises from the band. setTabTitle supplies the
 * items and must run before the first draw. onDraw lays the titles out left to right and records
 * each title's rect in rectSet. onTouchEvent later hit-tests those rects by x to change
 * clickIndex, notify the Callback and redraw. Sizes are converted from dp when set, and the size
 * and color setters take effect only on the next draw.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garvenex.R;

import java.util.ArrayList;
import java.util.List;

public class MouthView extends View {

    String testStr = "示例测试公司";
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gap in px between one title's right edge and the next title's left edge; isClick also widens
     * each hit range by a third of it on the left and half of it on the right.
     */
    int space = dp2px(20);
    Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint measurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Rect bonds = new Rect();
    int lineHeight = dp2px(2);
    /**
     * One rect per title, in list order, starting at the text's left edge and at baselineY; only
     * the x extent is used for hit testing.
     */
    List<Rect> rectSet = new ArrayList<>();
    int bgHeight =  dp2px(0);
    int marignLeft =  dp2px(0);
    int marignTop = dp2px(15);

    /**
     * Index of the selected title; onDraw reads rectSet and lists at this index, so it must stay
     * below the item count.
     */
    public int clickIndex = 0;
    public int lastClickIndex = 0;

    int normalColor = Color.parseColor("#333333");
    int focusColor = Color.parseColor("#333333");
    //底部横线色
    int indicateColor =  Color.parseColor("#1d5eea");
    int color56 = Color.parseColor("#565566");

    int normalSize = dp2px(15);
    int focusSize = dp2px(15);
    int txtH = dp2px(15);
    int divierSpace = dp2px(8);
    Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Path path = new Path();
    //顶部灰色背景色
    int gray;
    Rect clickRect;
    List<Item> lists;
    int txtW;
    public MouthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setTextSize(normalSize);
        paint.setColor(color56);
        rectPaint.setColor(indicateColor);
        rectPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.WHITE);
        marignLeft =  getPaddingLeft();
        gray = getResources().getColor(R.color.background_space);
        //用测试文字测量文字高度
        paint.getTextBounds(testStr, 0, testStr.length(), bonds);
        txtH = bonds.height();
        // The sample height is measured once with normalSize, and the baseline is 15 dp plus that
        // height plus 8 dp from the top; at density 2 with a 28 px tall sample, that is 30 + 28 +
        // 16 = 74 px for every title.
        baselineY = marignTop + bonds.height() + dp2px(8);

        measurePaint.setTextSize(focusSize);

        // Fixed strip height: onMeasure reports it as the view height, and onDraw ends the white
        // band at it.
        bgHeight = dp2px(53);
    }
    /*
    * 设置topview的间距
    * */
    public void setDivierSpace(int divierSpace) {
        this.divierSpace = dp2px(divierSpace);
    }
    boolean bold;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Gray fills everything first, then the white band covers from 8 dp down to bgHeight,
        // leaving an 8 dp gray strip at the top for the triangle to rise into.
        canvas.drawColor(gray);

        canvas.drawRect(0, dp2px(8), getWidth(), bgHeight, bgPaint);

        int startX = marignLeft;

        int size = lists.size();
        for (int  i = 0; i < size; i++) {
            String text = lists.get(i).text;

            // Paint state is reset for every item, because the selected branch switches to bold
            // and a leftover typeface or size would carry into the next title.
            if (clickIndex == i) {
                paint.setColor(focusColor);
                paint.setTextSize(focusSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(normalSize);
                paint.setColor(normalColor);
            }

            canvas.drawText(text, startX, baselineY, paint);
            paint.getTextBounds(text, 0, text.length(), bonds);
            // After setTabTitle empties the list, this rebuilds it with one add per item; later
            // draws update the same rects in place, so no rects are allocated per frame.
            if (rectSet.size() != size) {
                Rect rect = new Rect();
                rect.set(startX, baselineY, startX + bonds.width(), baselineY + bonds.height());
                rectSet.add(rect);
            }else {
                Rect rect = rectSet.get(i);
                rect.set(startX, baselineY, startX + bonds.width(), baselineY + bonds.height());
            }

            // Advances by the measured text width plus space; titles 60 px and 90 px wide with
            // space 40 start at 0, 100 and 230 px past the left padding.
            startX = startX + bonds.width() + space;
        }
        lastClickIndex = clickIndex;
        // Returns before touching rectSet when there are no items, so an empty list draws only the
        // background.
        if (size <= 0) {
            return;
        }
        clickRect = rectSet.get(clickIndex);
        measurePaint.getTextBounds(lists.get(clickIndex).text, 0, lists.get(clickIndex).text.length(), bonds);
        // Local half-width of the triangle base; it shadows the spacing field.
        int space = dp2px(15);

        // The triangle's base lies at y = 8 dp, the top of the white band, and its apex at y = 0,
        // centred on the selected title; it is filled white so it reads as part of the band, and
        // at density 2 the base spans centerX ± 30 px.
        int currentStartX = clickRect.centerX() - space;
        int currentEndX = clickRect.centerX() + space;
        int height = dp2px(8);

        path.reset();
        path.moveTo(currentStartX, height);
        path.lineTo(currentEndX, height);
        path.lineTo(clickRect.centerX() , 0);
        path.close();

        canvas.drawPath(path, bgPaint);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled; returning true on a hit consumes the gesture, while a miss
        // falls through to the default View handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //点击事件
            int x = (int)event.getX();
            int y = (int) event.getY();

            if (isClick(x,y)) {
                invalidate();
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /*
   * 点击是否在矩形框内
   * */
    boolean isClick(int x, int y) {

        // Tests only x, so a touch anywhere in the view's height counts, and the first rect whose
        // widened range holds x wins; at density 2 space is 40 px, so a title spanning 100..160
        // accepts x from 87 to 180.
        for(int i = 0; i < rectSet.size(); i++) {
            Rect rect = rectSet.get(i);
            boolean isInRect =  (x >= rect.left - space/3 && x <= rect.right + space/2);
            if (isInRect) {
                clickIndex = i;
                clickRect = rect;
                // The callback runs before onTouchEvent calls invalidate, so the listener sees the
                // new clickIndex while the old selection is still on screen.
                if (callback != null) {
                    callback.onItemClick(clickIndex, lists.get(clickIndex));
                }
                return true;
            }
        }
        return false;
    }

    int baselineY ;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wmode = MeasureSpec.getMode(widthMeasureSpec);
        int wsize = MeasureSpec.getSize(widthMeasureSpec);

        // Width is taken from the spec size whatever the mode, and height is always bgHeight,
        // ignoring the height spec.
        setMeasuredDimension(wsize, bgHeight);
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dp){
        // Converts with the system display metrics and truncates; 15 dp at density 2.75 gives 41
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    /*
  * 设置标题
  * */
    public void setTabTitle(List<Item> lists) {
        // Resets the selection to the first item and empties rectSet, so the next onDraw rebuilds
        // one rect per new title.
        this.lists = lists;
        clickIndex = 0;
        lastClickIndex = 0;
        if (rectSet != null) {
            rectSet.clear();
        }

        invalidate();
    }

    Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    /*
    * 是否加粗
    * */
    public void setBold(boolean isBold) {
        this.bold = isBold;
        // Only measurePaint becomes fake bold; the drawn titles get their bold from the typeface
        // chosen in onDraw.
        measurePaint.setFakeBoldText(isBold);
    }

    public void setIndicateColor(int indicateColor) {
        rectPaint.setColor(indicateColor);
        invalidate();
    }
    /*
    *
    * 默认字体大小
    * */
    public void setNormalSize(int size) {

       // Stored in px with no invalidate, so the new size appears on the next redraw; the color
       // setters below behave the same way.
       this.normalSize = dp2px(size);
    }

    /*
    *
    * 选中字体大小
    * */
    public void setFocusSize(int size) {

        this.focusSize = dp2px(size);
        measurePaint.setTextSize(focusSize);
    }
    /*
    * 默认字体颜色
    * */
    public void setNormalColor(int  normalColor) {

        this.normalColor =  normalColor;
    }
    /*
    * 选中字体颜色
    * */
    public void setFocusColor(int  color) {

        this.focusColor =  color;
    }

    public static class Item {
        public String id;
        public String text;

        public Item(String id, String text) {
            this.id = id;
            this.text = text;
        }
    }

 public  interface Callback {
        void onItemClick(int position,Item item);
    }
}
