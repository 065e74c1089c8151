/*
 * Draws a one-row board of equal-width cells, each with a bold number (Item.value) above a smaller
 * label (Item.text), and reports taps on cells. The fill methods replace mItemList, empty
 * rectClickList and request a redraw. onDraw then splits the width evenly, rebuilds one hit
 * rectangle per cell and highlights the cell at clickIndex in blue over a rounded background.
 * onMeasure must run before onDraw, because it sets the fixed 63dp height, the drawing width and
 * the two baselines. A touch down records its position and, only when isHandleTouch is set, picks
 * the cell, redraws and calls the CallBack; handlerClick repeats that hit test later from the
 * recorded position.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garvenex.R;
import com.garvenex.bean.JobBean;

import java.util.ArrayList;
import java.util.List;

public class DataBoardView extends View {
    /**
     * 文字画笔
     */
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 显示画笔
     */
    Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 选中格子的背景画笔
     */
    Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 画圆
     */
    Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float radius;

    /**
     * 背景的整个矩形
     */
    Rect bgrect = new Rect();
    Rect drawRect = new Rect();
    /**
     * 文字测量矩形
     */
    Rect bounds = new Rect();
    /**
     * Shared scratch rectangle: onMeasure fills it from the sample "4", and onDraw overwrites it
     * with each item's value bounds to center that value.
     */
    Rect topBounds = new Rect();
    /**
     * 固定测量附加数据
     */
    String test = "gjyprmxl";
    /**
     * 固定测量附加数据
     */
    String topText = "4";

    /**
     * Pixel gap added to the label baseline; the constructor sets 8dp, and setLineSpace takes its
     * argument in dp.
     */
    int lineSpace = 0;

    /**
     * 默认高度
     */
    int defalutHeight = 0;
    /**
     * Baseline of the value row in pixels, set by onMeasure to the height of "4" in topPaint plus
     * 15dp; onDraw also adds half of it when placing the label, while defalutHeight holds that
     * height alone.
     */
    int defalutTop = 0;

    /**
     * 是否能够处理点击事件
     */
    public boolean isHandleTouch = false;
    boolean showGridLine = true;

    CallBack callBack;
    Context context;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * One hit rectangle per item, created lazily in onDraw and emptied by every fill method so the
     * next draw rebuilds them for the new count; until that draw, isClick finds no cell.
     */
    List<Rect> rectClickList;
    List<Item> mItemList;

    /**
     * 点击的格子位置
     */
    public int clickIndex;
    int gary = Color.parseColor("#8D92A1");
    Paint grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int black;
    int blue;
    Paint.FontMetrics fontMetrics;

    public void setShowGridLine(boolean showGridLine) {
        this.showGridLine = showGridLine;
    }

    public DataBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint.setFakeBoldText(false);
        black = context.getResources().getColor(R.color.color_33);
        blue = context.getResources().getColor(R.color.blue_color);
        textPaint.setColor(black);
        textPaint.setTextSize(dp2px(context, 12));
        circlePaint.setColor(Color.parseColor("#FF1919"));
        circlePaint.setAntiAlias(true);

        topPaint.setFakeBoldText(true);
        topPaint.setColor(black);
        topPaint.setTextSize(dp2px(context, 17));

        // Copies topPaint's settings as they are at this point (bold, 17dp, black), then switches
        // the copy to gray.
        grayPaint.set(topPaint);
        grayPaint.setColor(gary);
        fontMetrics = topPaint.getFontMetrics();

        bgPaint.setColor(Color.parseColor("#101D5EEA"));
        bgPaint.setStyle(Paint.Style.FILL);


        this.context = context;
        lineSpace = dp2px(context, 8);
        rectClickList = new ArrayList<>();
        mItemList = new ArrayList<>();
        radius = dp2px(context, 3);
        showGridLine = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemList != null && mItemList.size() > 0) {
            int size = mItemList.size();
            // Integer split of the drawing width. For example, a 1081px spec gives bgrect a width
            // of 1080 because it starts at x = 1, so 5 items get 216px each; any remainder stays
            // unused on the right.
            int avgWidth = bgrect.width() / size;
            int posX = 0, posXMax = avgWidth;

            for (int i = 0; i < size; i++) {
                Item item = mItemList.get(i);
                topPaint.getTextBounds(item.value, 0, item.value.length(), topBounds);
                // Adds this cell's hit rectangle only while the list is being rebuilt after a
                // fill; once it holds one per item, later draws reuse it. Cell i spans x from
                // i*avgWidth to (i+1)*avgWidth over the full board height.
                if (rectClickList.size() != size) {
                    Rect rect = new Rect();
                    rect.set(posX, bgrect.top, posXMax, bgrect.bottom);
                    rectClickList.add(rect);
                }

                // The chosen cell gets the background and blue text, and every other cell resets
                // both paints to black, because the paints are shared across cells and keep the
                // last color set. clickIndex starts at 0, so the first cell is highlighted until a
                // touch changes it, and -1 or an index past the item count highlights none.
                if (clickIndex == i) {
                    Rect rect = rectClickList.get(i);
                    int left1 = dp2px(context, 8);
                    int top1 = dp2px(context, 6);
                    int rx = dp2px(context, 5);
                    // Rounded background inset 8dp left and right and 6dp top and bottom from the
                    // hit rectangle, with 5dp corners.
                    canvas.drawRoundRect(rect.left + left1, rect.top + top1, rect.right - left1, rect.bottom - top1, rx, rx, bgPaint);

                    topPaint.setColor(blue);
                    textPaint.setColor(blue);
                } else {
                    topPaint.setColor(black);
                    textPaint.setColor(black);
                }

                // Cell center: with avgWidth 216, cell 2 is centered at 108 + 432 = 540, and the
                // value starts half its measured width to the left of that point.
                int posCenter = avgWidth / 2 + i * avgWidth;
                float posBottom = posCenter - topBounds.width() / 2;
                canvas.drawText(item.value, posBottom, defalutTop, topPaint);

                textPaint.getTextBounds(item.text, 0, item.text.length(), bounds);
                // The label baseline sits below the value: the height of "4", plus half of
                // defalutTop, plus the label's own height, plus lineSpace; the label is centered
                // like the value.
                canvas.drawText(item.text, posCenter - bounds.width() / 2, defalutHeight + defalutTop / 2 + bounds.height() + lineSpace, textPaint);

                posX = posXMax;
                posXMax += avgWidth;
            }
        }
    }

    public void setLineSpace(int lineSpace) {
        // Takes dp and stores pixels; the change appears on the next redraw, which this method
        // does not request.
        this.lineSpace = dp2px(context, lineSpace);
    }

    public void setTopStyle(int fontSize, int color) {
        // Size is given in sp and color as a color resource id.
        topPaint.setTextSize(sp2px(context, fontSize));
        topPaint.setColor(context.getResources().getColor(color));
    }

    public void setBottomStyle(int fontSize, int color) {
        textPaint.setTextSize(sp2px(context, fontSize));
        textPaint.setColor(context.getResources().getColor(color));
    }

    /**
     * Converts sp to pixels using the current font scale, truncating toward zero.
     */
    private int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Measures the sample "4" with topPaint's current size, so a later setTopStyle call moves
        // the baselines only after the next measure pass.
        topPaint.getTextBounds(topText, 0, topText.length(), topBounds);
        defalutHeight = topBounds.height();
        defalutTop = topBounds.height() + dp2px(context, 15);
        textPaint.getTextBounds(test, 0, test.length(), bounds);
        // The height is 63dp whatever the parent allows, while the width is taken from the spec
        // size as is.
        int height = dp2px(context, 63);
        // bgrect starts at (1,1), so its width and height, which become the measured size, are one
        // pixel less than the spec width and 63dp.
        bgrect.set(1, 1, width, height);
        drawRect.set(bgrect.left, bgrect.top, bgrect.right, bgrect.bottom - 1);
        setMeasuredDimension(bgrect.width(), bgrect.height());
    }

    /**
     * Converts dp to pixels, truncating; for example, 3dp at density 2.625 gives 7.875, stored as
     * 7.
     */
    private int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A null or empty list leaves the current items, the hit rectangles and the drawing unchanged.
     */
    public void fillData(List<Item> dataList) {
        if (dataList != null && dataList.size() > 0) {
            mItemList.clear();
            mItemList.addAll(dataList);
            rectClickList.clear();
            invalidate();
        }
    }

    /**
     * Builds cells in a fixed order: getApplySum only when showEnter is true, then
     * getInterviewSum, getEntrySum, getDimissionSum and getEliminationSum, giving 5 cells or 4.
     * Each Item carries the job id, a filter key in id and a status code, which callers get back
     * through CallBack. clickIndex is not reset here.
     */
    public void fillData(JobBean jobBean, boolean showEnter) {
        if (jobBean != null) {
            mItemList.clear();
            if (showEnter) {
                Item item1 = new Item();
                item1.text = "报名";
                item1.value = jobBean.getApplySum() + "";
                item1.id = "报名";
                item1.jobId = jobBean.getJobId();
                item1.status = 0;
                mItemList.add(item1);
            }
            Item item2 = new Item();
            item2.text = "报备";
            item2.status = 1;
            item2.id = "报备";
            item2.value = jobBean.getInterviewSum() + "";
            item2.jobId = jobBean.getJobId();
            mItemList.add(item2);

            Item item3 = new Item();
            item3.text = "在职";
            item3.status = 2;
            item3.id = "入职";
            item3.value = jobBean.getEntrySum() + "";
            item3.jobId = jobBean.getJobId();
            mItemList.add(item3);

            Item item4 = new Item();
            item4.text = "离职";
            item4.status = 4;
            item4.id = "离职";
            item4.value = jobBean.getDimissionSum() + "";
            item4.jobId = jobBean.getJobId();
            mItemList.add(item4);

            Item item5 = new Item();
            item5.text = "淘汰";
            item5.status = 3;
            item5.id = "淘汰";
            item5.value = jobBean.getEliminationSum() + "";
            item5.jobId = jobBean.getJobId();
            mItemList.add(item5);

            // invalidate only schedules a redraw, so the hit rectangles are cleared here before
            // onDraw rebuilds them.
            invalidate();
            rectClickList.clear();
        }
    }

    /**
     * 历史岗位填充数据
     *
     * @param jobBean
     */
    public void fillDataHistory(JobBean jobBean) {
        // Three cells from getEntrySum, getDimissionSum and getEliminationSum; status is not set,
        // so each of these items keeps the default 0.
        if (jobBean != null) {
            mItemList.clear();

            Item item1 = new Item();
            item1.text = "在职";
            item1.id = "入职";
            item1.value = jobBean.getEntrySum() + "";
            item1.jobId = jobBean.getJobId();
            mItemList.add(item1);

            Item item2 = new Item();
            item2.text = "离职";
            item2.id = "离职";
            item2.value = jobBean.getDimissionSum() + "";
            item2.jobId = jobBean.getJobId();
            mItemList.add(item2);

            Item item3 = new Item();
            item3.text = "淘汰";
            item3.id = "淘汰";
            item3.value = jobBean.getEliminationSum() + "";
            item3.jobId = jobBean.getJobId();
            mItemList.add(item3);
            rectClickList.clear();

            invalidate();
        }
    }

    /**
     * Builds the same three cells as fillDataHistory, also leaving status at 0; a null jobBean
     * changes nothing.
     */
    public void fillFinishData(JobBean jobBean) {
        if (jobBean != null) {
            mItemList.clear();

            Item item1 = new Item();
            item1.text = "在职";
            item1.id = "入职";
            item1.value = jobBean.getEntrySum() + "";
            item1.jobId = jobBean.getJobId();
            mItemList.add(item1);

            Item item2 = new Item();
            item2.text = "离职";
            item2.id = "离职";
            item2.value = jobBean.getDimissionSum() + "";
            item2.jobId = jobBean.getJobId();
            mItemList.add(item2);

            Item item3 = new Item();
            item3.text = "淘汰";
            item3.id = "淘汰";
            item3.value = jobBean.getEliminationSum() + "";
            item3.jobId = jobBean.getJobId();
            mItemList.add(item3);
            rectClickList.clear();

            invalidate();
        }
    }

    float x1;
    float y1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The position is stored on every touch down, even when isHandleTouch is false, so
                // handlerClick can use it later.
                x1 = event.getX();
                y1 = event.getY();

                if (isHandleTouch) {
                    // A miss sets clickIndex to -1, which clears the highlight, and the callback
                    // then fires only for a hit.
                    clickIndex = isClick(event.getX(), event.getY());
                    invalidate();
                    if (clickIndex != -1 && callBack != null) {
                        callBack.OnItemClick(clickIndex, mItemList.get(clickIndex));
                    }
                }
                break;
        }
        // Only ACTION_DOWN is handled here; returning View's own result means later events of the
        // gesture arrive only if the view is clickable.
        return super.onTouchEvent(event);
    }

    /**
     * Repeats the hit test at the last touch-down point and calls the CallBack without changing
     * clickIndex or redrawing; the local clickIndex shadows the field.
     */
    public void handlerClick() {
        int clickIndex = isClick(x1, y1);
        if (clickIndex != -1 && callBack != null) {
            callBack.OnItemClick(clickIndex, mItemList.get(clickIndex));
        }
    }

    /**
     * 判断点击的位置落在哪个格子内
     *
     * @param x 点击的X坐标
     * @param y 点击的Y坐标
     * @return 点击所在格子的位置；-1 点击在空白位置
     */
    int isClick(float x, float y) {
        /*判断点击的位置是否在矩形内*/
        for (int i = 0; i < rectClickList.size(); i++) {
            Rect rect = rectClickList.get(i);
            // The left edge is inclusive and the right edge exclusive, so a touch on a shared
            // border belongs to the right-hand cell; top and bottom are both inclusive, and the
            // first matching rectangle wins.
            if (x >= rect.left && x < rect.right) {
                if (y >= rect.top && y <= rect.bottom) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * position is the cell index, which follows mItemList order.
     */
    public interface CallBack {
        void OnItemClick(int position, Item item);
    }

    /**
     * One cell: value is drawn large on top and text below it, while id, jobId and status are data
     * passed back through CallBack. Only the three-argument constructor sets showRedPoint.
     */
    public static class Item {
        public Item(String value, String text, boolean showRedPoint) {
            this.value = value;
            this.text = text;
            this.showRedPoint = showRedPoint;
        }

        public Item(String value, String text) {
            this.value = value;
            this.text = text;
        }

        public Item() {
        }

        /**
         * 对应的筛选条件
         */
        public String id;
        public String value;
        public String text;
        public String jobId;
        public boolean showRedPoint;
        public int status;//0 报名 1：报备 2：在职 3：淘汰 4：离职
    }
}
