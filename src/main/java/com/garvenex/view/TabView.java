/*
 * A custom view that draws a row of text tabs and a coloured underline under the selected one.
 * onDraw lays the titles out from left to right and caches one hit box per title in rectSet.
 * onTouchEvent uses those boxes to pick the tab that was touched and tell the Callback. Mode
 * methods change fonts, sizes and spacing, then clear rectSet so the boxes are rebuilt on the next
 * draw. onMeasure keeps the height fixed at bgHeight, whatever the parent offers.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.garvenex.R;

import java.util.ArrayList;
import java.util.List;

public class TabView extends View {


    /**
     * Default titles; setTabTitle replaces them.
     */
    String[] titles={"sfsd","sfsddf","ouiu"};
    Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    int space = dp2px(20);

    Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Separate from paint so tab widths, and so the hit boxes, can be measured with a style
     * different from the one being drawn; normalMode makes it the same object as paint.
     */
    Paint measurePaint = new Paint();
    Rect bonds = new Rect();
    Rect clickRect;

    int lineHeight = dp2px(2);

    /**
     * One box per title, in title order; it is filled only while its size differs from
     * titles.length.
     */
    List<Rect> rectSet = new ArrayList<Rect>();

    int bgHeight = dp2px(52);
    int marignLeft = dp2px(17);
    int marignTop = dp2px(23);

    /**
     * Text baseline, marignTop + txtH. It has to be recalculated whenever marignTop changes.
     */
    int y;

  /**
   * Index of the selected tab; touches and setTabTitle keep it inside the titles array.
   */
  public  int clickIndex=0;

    boolean isBold;
    int normalColor = Color.parseColor("#565566");
    int focusColor=Color.parseColor("#333333");
    int textSize = sp2px(15);
    int normalSize = textSize;
    int focusSize = normalSize;
    final int smallMode = 11;
    final int nomalMode = 12;
    final int bigMode = 13;
    final int bigMode2 = 14;
    int currentMode = smallMode;

    int txtW;
    int txtH = dp2px(15);
    int divierSpace = dp2px(8);

    Callback callback;

    public TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#565566"));
        paint.setFakeBoldText(true);
        rectPaint.setColor(getContext().getResources().getColor(R.color.blue_color));
        rectPaint.setStyle(Paint.Style.FILL);

        y = marignTop + txtH;

        measurePaint.setTextSize(textSize);


    }

    public void setMarignLeft(int marign){
        marignLeft = dp2px(marign);
    }

    public void setNormalColor(int color){
        normalColor = color;
    }
    public void setFocusColor(int color){
        focusColor = color;
    }

    public void setHeight45(){
        bgHeight = dp2px(45);
        marignTop = dp2px(15);
        y = marignTop + txtH;
    }

    public void setMarignTop(int marign){
        marignTop = dp2px(marign);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = marignLeft;

        for (int i = 0; i < titles.length; i++) {
            if (clickIndex == i) {
                paint.setColor(focusColor);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setTextSize(focusSize);
            } else {
                // In bigMode the unselected tabs keep the bold typeface left by the selected one,
                // because the typeface is reset only in these modes.
                if (currentMode == smallMode || currentMode == bigMode2 || currentMode == nomalMode) {
                    paint.setTypeface(Typeface.DEFAULT);
                }
                paint.setTextSize(normalSize);
                paint.setColor(normalColor);
            }

            canvas.drawText(titles[i], x,y,paint);

            // Widths come from measurePaint, not from the paint just set up, so spacing does not
            // change with which tab is selected.
            measurePaint.getTextBounds(titles[i], 0, titles[i].length(), bonds);

            // Example at density 1: marignLeft 17, widths 40 and 50, space 20. The boxes run from
            // 17 to 57 and from 77 to 127, with the next x at 147.
            if (rectSet.size() != titles.length) {
                Rect rect = new Rect();
                rect.set(x, y, x + bonds.width(), y+bonds.height());
                rectSet.add(rect);
            }

            x = x + bonds.width()+space;
        }

        // If titles is empty, rectSet is empty too and get(0) throws.
        clickRect = rectSet.get(clickIndex);
        int rectY = y + divierSpace;

        canvas.drawRect(clickRect.left,rectY,clickRect.left+clickRect.width(),rectY+lineHeight,rectPaint);

    }

    /**
     * Only ACTION_DOWN is handled, and it is consumed only when it lands inside a tab's box.
     * Anything else goes to View's default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            int y = (int) event.getY();
            // View-local X is tested against view-local boxes.
            int y1 = (int) event.getX();
            if (isClick(y1, y)) {

                invalidate();

                return true;
            }

        }
        return super.onTouchEvent(event);
    }

    /**
     * Only the horizontal range from left to right of each box is tested, so a tap at any height
     * in a tab's column selects it. The callback runs before the caller calls invalidate().
     */
    boolean isClick(int x, int y) {
        Log.d("",""+"x=="+x+"y="+y);

        for (int j=0;j<rectSet.size();j++) {
            Rect rect = rectSet.get(j);
            boolean isRect = x>=rect.left&&x<rect.right;
            Log.d("",""+"rect.left=="+rect.left+"rect.right="+rect.right);
            if(isRect){
                clickIndex = j;
                clickRect = rect;
                if(callback!=null){
                    callback.onItemClick(j);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The width is the size from the spec, whatever its mode, and the height is always bgHeight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int height = bgHeight;
        setMeasuredDimension(widthSize, height);
    }

    /**
     * Both helpers use the system display metrics, not this view's context, and cut the result
     * down to an int.
     */
    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public interface Callback {
        void onItemClick(int index);
    }

    /**
     * Clears the cached boxes and moves the selection back to 0 if it is past the end. It does not
     * call invalidate(), so the new titles appear on the next draw.
     */
    public void setTabTitle(String[] titles) {
        this.titles = titles;
        rectSet.clear();
        if (clickIndex >= titles.length) {
            clickIndex = 0;
        }
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void smallMode() {
        textSize = sp2px(15);

    }
    /**
     * Makes every tab the same colour and uses 17 sp for the selected one. Because measurePaint
     * now points to paint, each width is measured with the size and typeface just set for that
     * tab.
     */
    public void normalMode() {
        currentMode = nomalMode;
        isBold = true;
        focusSize = sp2px(17);
        normalColor = focusColor;
        if (paint != null) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(focusSize);
            measurePaint = paint;
        }
        rectSet.clear();
    }

    public void setBold(boolean mBold) {
        isBold = mBold;
    }

    /**
     * Selected tab 22 sp, others 15 sp, with 29 dp between them. Widths are measured as bold 22 sp
     * for every tab, so boxes and spacing fit the selected look.
     */
    public void bigMode() {
        currentMode = bigMode;
        focusSize = sp2px(22);
        normalSize = sp2px(15);
        normalColor = focusColor;
        space = dp2px(29);
        if (paint != null) {
            isBold = true;
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(focusSize);
        }
        measurePaint.setTypeface(Typeface.DEFAULT_BOLD);
        measurePaint.setTextSize(focusSize);

        rectSet.clear();
    }

    /**
     * Like bigMode, but unselected tabs keep normalColor and use the default typeface.
     */
    public void bigMode2() {
        currentMode = bigMode2;
        focusSize = sp2px(22);
        normalSize = sp2px(15);
        space = dp2px(29);
        if (paint != null) {
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(normalSize);
        }
        measurePaint.setTypeface(Typeface.DEFAULT_BOLD);
        measurePaint.setTextSize(focusSize);

        rectSet.clear();
    }
}
