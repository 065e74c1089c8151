/*
 * A hand-drawn bottom navigation bar splits its width into equal columns, each showing an icon, a
 * label and an optional red count badge. The selected column uses its pressed icon and pressColor.
 * Items arrive through fillData, and onDraw lays them out. On the first pass after new data,
 * onDraw also records one hit rectangle per column in rectSet. onTouchEvent tests a press against
 * those rectangles, stores the column in clickIndex, tells the Callback and redraws. Because the
 * rectangles are only built while drawing, a touch before the first draw selects nothing. When
 * prominent is set, the middle icon is drawn raised above the bar's top line.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garvenex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页导航view
 */
public class BottomNatigationView extends View {
    /**
     * Fixed bar height, which onMeasure reports whatever the parent offers.
     */
    int height = dp2px(55f);
    /**
     * Scratch rectangle shared by every text measurement, and its last contents feed the label row
     * position in onDraw.
     */
    Rect bounds = new Rect();
    List<Item> list = new ArrayList<>();
    String txt = "首页";
    Paint paint;//line
    Paint txtPaint;
    int centerX;//text center x..文字的中心x
    int bitmapH = 0;
    int h = 0;
    int marginTop = dp2px(5f);
    int prominentH = dp2px(10f);
    /**
     * One column rectangle per item, in item order, so isClick can index list with the same
     * position.
     */
    List<Rect> rectSet = new ArrayList<>();
    /**
     * The column drawn as selected; isClick sets it and every draw reads it.
     */
    public int clickIndex = 0;
    int normalColor = getResources().getColor(R.color.color_33);
    int pressColor = getResources().getColor(R.color.blue_color);
    Paint grayPaint;
    Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint circleTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float radius = dp2px(8);
    Rect bgRect = new Rect();
    public boolean prominent;//中间凸起

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setPressColor(int pressColor) {
        this.pressColor = pressColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = list.size();
        if (count == 0) {
            return;
        }
        // Column width, e.g. 1080 px across 4 items gives 270 px each. Integer division leaves any
        // remainder (1000 px across 3 leaves 1 px) unused at the right edge.
        int x = getWidth() / count;

        if (prominent) {
            h = height - marginTop;
        } else {
            h = height;
            marginTop = 0;
        }
        // The label row is placed below the first item's icon height, so icons of differing height
        // share one label baseline.
        bitmapH = list.get(0).bitmap.getHeight();
        bgRect.set(0, marginTop, getWidth(), height);
        canvas.drawRect(bgRect, grayPaint);
        canvas.drawLine(0, marginTop, getWidth(), marginTop, paint);
        int startY = dp2px(5f) + marginTop;
        int half = x / 2;
        // bounds still holds the last measured text here: the constructor's sample label on the
        // first draw, and later the previous pass's final label or badge text.
        int txtStartY = bitmapH + startY + bounds.height() + dp2px(5f);
        int center = 0;
        // For an even count the left one of the two middle columns is raised: 4 items gives index
        // 1, and 5 items gives index 2.
        if (count % 2 == 0) {
            center = count / 2 - 1;
        } else {
            center = count / 2;
        }

        int startX = half;
        int left = 0;
        int right = x;
        int left2 = x;
        for (int i = 0; i < count; i++) {
            Item item = list.get(i);

            int y = startY;

            if (center == i && prominent) {
                y = y - prominentH;
            }
            // Centres the icon on startX, which is the current column's centre.
            float bitmapStartX = startX - item.bitmap.getWidth() / 2;
            if (clickIndex == i) {
                txtPaint.setColor(pressColor);
                canvas.drawBitmap(item.pressBitmap, bitmapStartX, y, null);
            } else {
                txtPaint.setColor(normalColor);
                canvas.drawBitmap(item.bitmap, bitmapStartX, y, null);
            }
            //计算rect
            if (rectSet.size() != count) {
                Rect r = new Rect();
                r.set(left, marginTop, right, h);
                rectSet.add(r);
            }

            // Counts of 0 or below draw no badge, 1 to 9 use a circle, and larger counts use a
            // rounded rectangle.
            if(item.msgCount>0){
                String txt=item.msgCount+"";
                if(item.msgCount>99){
                    txt="99+";
                }
                circleTxtPaint.getTextBounds(txt, 0, txt.length(), bounds);
                if(item.msgCount<=9){

                    float cx=bitmapStartX+item.bitmap.getWidth();
                    float cy=y;
                    // Places the circle radius/3 to the right of the icon's right edge and one
                    // radius down, so it sits on the icon's top-right corner.
                    cx=cx+radius/3;
                    cy=cy+radius;
                    canvas.drawCircle(cx,cy,radius,circlePaint);
                    // Subtracting the text bounds' centre from the circle centre centres the
                    // digits in both directions.
                    canvas.drawText(txt,cx-bounds.centerX(),cy-bounds.centerY(),circleTxtPaint);
                }else {
                    RectF rectF=new RectF();
                    // The 25 by 16 dp pill starts at the column centre plus the icon width minus
                    // 18 dp.
                    float rectX=startX+item.bitmap.getWidth()-dp2px(18f);
                    rectF.set(rectX,y,rectX+dp2px(25f),y+dp2px(16f));
                    canvas.drawRoundRect(rectF,radius,radius,circlePaint);

                    // Above 99 the text drawn is "...". It is measured again so the centring below
                    // uses its own bounds.
                    if(item.msgCount>99){
                        txt="...";
                        circleTxtPaint.getTextBounds(txt, 0, txt.length(), bounds);
                    }

                    float cx=rectF.centerX()-bounds.centerX();
                    float cy=rectF.centerY()-bounds.centerY();
                    canvas.drawText(txt,cx,cy,circleTxtPaint);
                }


            }



            //计算
            txtPaint.getTextBounds(item.text, 0, item.text.length(), bounds);
            // left2 equals x times (i + 1), so left2/2 + half*i comes to x*i + x/2, the column
            // centre; e.g. x = 216 and i = 2 give 324 + 216 = 540. Subtracting the text's centre
            // offset then centres the label there.
            int start = left2 / 2 + half * i - bounds.centerX();
            canvas.drawText(item.text, start, txtStartY, txtPaint);

            // Moves to the next column's centre, matching the startX = half start used for column
            // 0.
            startX = left2 + half;
            left2 += x;

            //rect
            left = right;
            right += x;

        }
    }

    public BottomNatigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp2px(1f));
        paint.setColor(Color.parseColor("#DEDFEB"));
        txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setColor(Color.BLACK);
        txtPaint.setTextSize(sp2px(11));
        txtPaint.getTextBounds(txt, 0, txt.length(), bounds);
        centerX = bounds.centerX();

        grayPaint=new Paint();
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setColor(getResources().getColor(R.color.white));

        circlePaint.setColor(Color.parseColor("#FA5555"));
        circlePaint.setAntiAlias(true);//抗锯齿
        circleTxtPaint.setTextSize(sp2px(10f));
        circleTxtPaint.setColor(Color.WHITE);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the width from the spec's size and ignores the height spec.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, height);
    }


    /**
     * Only a press-down is handled. When it lands in a column the event is consumed and the bar
     * redraws; otherwise the default handling applies.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // X and Y are view-local, like the column rects, and only X is tested.
            int rawY = (int) event.getY();
            int rawX = (int) event.getX();
            boolean click = isClick(rawX, rawY);
            if (click) {
                invalidate();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    boolean isClick(int rawX, int rawY) {
        for (int i = 0; i < rectSet.size(); i++) {
            Rect rect = rectSet.get(i);
            // The range is half-open, so a shared edge belongs to the column on its right.
            boolean contain = rawX >= rect.left && rawX < rect.right;
            Log.d("", "rect.left==" + rect.left + "rect.right=" + rect.right);
            if (contain) {
                // The first matching column wins, and clickIndex is updated before the callback
                // runs.
                clickIndex = i;
                if (callback != null) {
                    callback.onItemClick(list.get(i).id, list.get(i));
                }
                return true;
            }
        }
        return false;
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Both bitmaps must be set, because onDraw reads the normal icon's size for every item and
     * draws pressBitmap for the selected one.
     */
    public static class Item {
        public Bitmap bitmap, pressBitmap;
        public String id, text;
        public int msgCount=0;
    }

    public interface Callback {
        void onItemClick(String id, Item item);
    }

    ////////////////////////////////////////////////////////
    private int sp2px(float sp) {
        // Converts with the system display metrics rather than this view's own resources; dp2px
        // below does the same.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    //////////////////////////公共////////////////////////////////

    public void fillData(List<Item> list) {
        this.list.clear();
        rectSet.clear();
        this.list.addAll(list);
        if (this.list.size() > 0) {
            invalidate();
        }
    }

    /**
     * Indexes at or past the end are ignored, and only that upper bound is checked.
     */
    public void changeMsgCount(int index, int msgCount) {
        if (index < list.size()) {
            list.get(index).msgCount = msgCount;
            invalidate();
        }

    }

    /**
     * Returns 0 for an index past the end.
     */
    public int getMsgCount(int index){
        if(index<list.size()){
            return list.get(index).msgCount;
        }
        return 0;
    }
}
