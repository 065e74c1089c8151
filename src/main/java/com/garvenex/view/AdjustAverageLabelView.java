/*
 * Draws a row of equal-width cells, each with a bold value above a smaller gray label, and reports
 * taps on cells through CallBack. fillData stores the items. onDraw divides the width among them,
 * draws each one, and records each cell's rectangle in rectList. isClick searches rectList, so
 * taps only map to cells after at least one draw. The view's height is fixed in the constructor
 * from text heights measured on sample strings.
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

import com.garvenex.utils.LogUtil;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AdjustAverageLabelView extends View {

    private int width;
    /**
     * This starting value is overwritten in the constructor.
     */
    private int height = dp2px(84);

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    List<Item> mItemList = new ArrayList<>();  //保存数据的数组

    Rect bounds = new Rect();

    int gray = Color.parseColor("#8D92A1");
    int black = Color.parseColor("#333333");

    int bc = Color.parseColor("#30BBBCCC");

    /**
     * These sample strings are used only to measure the heights of the value text and the label
     * text.
     */
    String nums = "34";
    String txt = "dsf";

    int txtSpace = 0;

    List<Rect> rectList = new ArrayList<>();

    int top = dp2px(15);
    int bottom = dp2px(14);
    int numH = 0;
    int txtH = 0;

    public boolean isHandleTouch = false;

    public AdjustAverageLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        txtPaint.setColor(gray);  //绘制文本的画笔
        numerPaint.setColor(black);  //绘制文本的画笔
        numerPaint.setTextSize(sp2px(16));
        numerPaint.setFakeBoldText(true);
        txtPaint.setTextSize(sp2px(12));
        linePaint.setColor(gray);
        linePaint.setStrokeWidth(0.5F);
        linePaint.setStyle(Paint.Style.STROKE);
        numerPaint.getTextBounds(nums, 0, nums.length(), bounds);
        numH = bounds.height();
        txtPaint.getTextBounds(txt, 0, txt.length(), bounds);
        txtH = bounds.height();
        //文本间距

        txtSpace = dp2px(5);

        // Example at density 1: top 15, numH 12, txtSpace 5, txtH 9 and bottom 14 give 15 + 12 + 5
        // + 9 + 4 + 14 = 59 px. The height does not depend on the items' actual text.
        height = top + numH + txtSpace + txtH + txtH / 2 + bottom;

    }

    /**
     * The paints are field initializers, which Java runs before the constructor body, so they
     * already exist when the constructor configures them.
     */
    private Paint numerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);  //绘制文本的画笔

    private Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);  //绘制文本的画笔
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int l = mItemList.size();  //获取需要绘制的文本个数
        if (l <= 0) {
            return;
        }
        // This is integer division. With width 1000 and 3 items, each cell is 333 px and the last
        // pixel belongs to no cell.
        int step = getWidth() / l;
        int rl = 0;
        int rr = step;
        int rt = top;
        int rb = rt + numH + txtSpace + txtH + txtH / 2;
        txtPaint.setColor(gray);
        // Drops rectangles left from an earlier, longer list so that isClick cannot hit cells that
        // no longer exist.
        while (rectList.size() > l) {
            rectList.remove(rectList.size() - 1);
        }
        for (int i = 0; i < l; i++) {    //遍历每个文本并且将其绘制到画布中指定的位置
            Item s = mItemList.get(i);
            Rect r;
            // Hit rectangles are reused across draws and reset to the current layout each time,
            // so taps follow the latest item count and width.
            if (rectList.size() <= i) {
                r = new Rect();
                rectList.add(r);
            } else {
                r = rectList.get(i);
            }
            r.set(rl, rt, rr, rb);
            numerPaint.getTextBounds(s.value, 0, s.value.length(), bounds);
            int x = (r.centerX() - bounds.centerX());
            // The value baseline sits numH below the top padding. The label baseline sits a
            // further txtSpace + numH below that.
            int y = numH + rt;
            // A valueColor of 0 means no color was kept, so the value is drawn black.
            if (s.valueColor != 0) {
                numerPaint.setColor(s.valueColor);
            } else {
                numerPaint.setColor(black);
            }
            canvas.drawText(s.value, x, y, numerPaint);
            txtPaint.getTextBounds(s.text, 0, s.text.length(), bounds);
            int x1 = (r.centerX() - bounds.centerX());
            canvas.drawText(s.text, x1, y + txtSpace + numH, txtPaint);  //绘制文本
            rl += step;
            rr += step;
        }

    }

    /**
     * A null or empty list is ignored and the previous items stay. The method does not itself
     * trigger a redraw.
     */
    public void fillData(List<Item> datas) {
        if (datas != null && datas.size() > 0) {
            mItemList.clear();
            mItemList.addAll(datas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width follows the measure spec's size. The height ignores its spec and uses the
        // value computed in the constructor.
        width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);   //设置宽高
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    public static class Item {
        public Item(String value, String text) {
            this.value = value;
            this.text = text;
        }

        public Item(String value, String text, int valueColor) {
            this.value = value;
            this.text = text;
            // The color is kept only when TextUtils.stringToInt(value) is above zero. For example,
            // "3" gets valueColor while "0" stays black.
            if (TextUtils.stringToInt(value) > 0) {
                this.valueColor = valueColor;
            }
        }

        public String value;//数值
        public boolean showRedPoint;//显示小红点
        public String text;//下面的文字
        public int valueColor;//数据颜色
        public String id;
        public int status;
    }

    float touchDownX, touchDownY;

    /**
     * Returns the index of the first cell rectangle containing the point, or -1. Left edges are
     * inclusive and right edges exclusive, while top and bottom are both inclusive.
     */
    int isClick(float x, float y) {
        for (int i = 0; i < rectList.size(); i++) {
            Rect r = rectList.get(i);
            if (x >= r.left && x < r.right && y >= r.top && y <= r.bottom) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
            // With isHandleTouch set, a tap is reported as soon as the finger goes down. Otherwise
            // the down point is only stored for a later handlerClick call.
            if (isHandleTouch) {
                int position = isClick(event.getX(), event.getY());
                if (position != -1) {
                    if (callBack != null) {
                        callBack.OnItemClick(position, mItemList.get(position));
                    }
                }
            }
        }

        // On release, the drag distance since the down event is only logged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float endX = event.getX();
            float endY = event.getY();

            float xDiff = endX - touchDownX;
            float yDiff = endY - touchDownY;

            LogUtil.d("xdiff==" + xDiff + " ydiff==" + yDiff);
        }
        // Later events of the gesture, including ACTION_UP, reach this view only if super reports
        // the down event as handled, for example when the view is clickable.
        return super.onTouchEvent(event);
    }

    /**
     * Resolves the cell from the last stored down point, so it reports the cell pressed most
     * recently.
     */
    public void handlerClick() {
        int position = isClick(touchDownX, touchDownY);
        if (position != -1) {
            if (callBack != null) {
                callBack.OnItemClick(position, mItemList.get(position));
            }
        }
    }

    public interface CallBack {
        void OnItemClick(int position, Item item);
    }
}
