/*
 * Draws a single row of equal-width columns, each with a large value on top and a smaller label
 * beneath, and reports which column was touched. Callers fill the item list through one of the
 * fillData methods, either from a plain item list or from a JobBean whose sums become the values;
 * each clears the hit rectangles and redraws. onMeasure derives the height from sample text bounds
 * and sets bgrect, which onDraw splits into columns and uses to rebuild the hit rectangles.
 * Touches are matched by isClick, either at once on ACTION_DOWN when isHandleTouch is set, or
 * later through handlerClick using the stored down position.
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

import com.garvenex.bean.JobBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AverageView extends View {
    Context context;
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect bgrect = new Rect();

    Rect drawRect = new Rect();
    Rect bounds = new Rect();
    Rect topBounds = new Rect();
    /**
     * Measured in onMeasure instead of the real labels to size the label row, so the view height
     * does not depend on the current items.
     */
    String test = "gjyprmxl";
    /**
     * Measured in onMeasure to size the value row; its bounds also give defalutTop, which sets the
     * value baseline.
     */
    String topText = "4";

    int lineSpace = 0;
    /**
     * Height and top of topText's bounds, set in onMeasure; the bounds top is relative to the
     * baseline and normally negative, so onDraw draws values at y = -defalutTop to put the glyph
     * tops near y 0.
     */
    int defalutHeight = 0;
    int defalutTop = 0;

    /**
     * When true, onTouchEvent dispatches the click on ACTION_DOWN; when false, clicks reach the
     * callback only through handlerClick.
     */
    public boolean isHandleTouch = false;

    boolean showGridLine = true;
    Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float radius;


    int gary = Color.parseColor("#8D92A1");
    Paint grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * One column: value is drawn on top, text below, showRedPoint adds a dot after the value, and
     * id is handed to the callback with the item.
     */
    public static class Item {
        public String id;
        public String value;
        public String text;
        public boolean showRedPoint;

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
    }

    Paint.FontMetrics fontMetrics;

    public String factory;

    public AverageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setFakeBoldText(false);
        textPaint.setColor(Color.parseColor("#565566"));
        textPaint.setTextSize(sp2px(context, 12));
        circlePaint.setColor(Color.parseColor("#FF1919"));
        circlePaint.setAntiAlias(true);

        topPaint.setFakeBoldText(true);
        topPaint.setColor(Color.parseColor("#1d5eea"));
        topPaint.setTextSize(sp2px(context, 16));
        // Copies topPaint's size, boldness and color as they are now, then replaces only the
        // color; later setTopStyle calls do not reach grayPaint.
        grayPaint.set(topPaint);
        grayPaint.setColor(gary);
        fontMetrics = topPaint.getFontMetrics();

        bgPaint.setColor(Color.GRAY);
        bgPaint.setStyle(Paint.Style.STROKE);
        this.context = context;
        lineSpace = dp2px(context, 8);
        rectClickList = new ArrayList<>();
        mItemList = new ArrayList<>();
        radius = dp2px(context, 3);
        showGridLine = false;
    }


    public void setShowGridLine(boolean showGridLine) {
        this.showGridLine = showGridLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until items are filled; each item's value and text must be non-null
        // because their lengths are read.
        if (null != mItemList && mItemList.size() > 0) {
            int count = mItemList.size();
            int deviceWidth = bgrect.width();
            // Integer division gives the column width; width 1080 with 5 items gives 216 per
            // column, and any remainder stays unused at the right.
            int meidiumline = deviceWidth / count;
            for (int i = 0; i < count; i++) {
                Item item = mItemList.get(i);
                //绘制文字
                topPaint.getTextBounds(item.value, 0, item.value.length(), topBounds);
                // Hit rectangles are built while drawing, one per column spanning bgrect's full
                // height; the fillData methods clear the list so the next draw rebuilds it for the
                // new items.
                if (rectClickList.size() != count) {
                    Rect rect = new Rect();
                    rect.set(i * meidiumline, bgrect.top, (i + 1) * meidiumline, bgrect.bottom);
                    rectClickList.add(rect);
                }
                // Centers the value in its column; for column 2 of 216-pixel columns and a
                // 40-pixel-wide value, startx = 432 + 108 - 20 = 520.
                float startx = i * meidiumline + meidiumline / 2 - topBounds.width() / 2;
                float textWidth = topPaint.measureText(item.value);
                // The placeholder value is drawn in gray and shifted right by half its width, so
                // it starts at the column center instead of being centered.
                if (Objects.equals("- -", item.value)) {
                    startx = startx + topBounds.width() / 2;
                    canvas.drawText(item.value, startx, -defalutTop, grayPaint);
                } else {
                    canvas.drawText(item.value, startx, -defalutTop, topPaint);
                }
                if (item.showRedPoint) {
                    // The dot's x is the value's right end from measureText, so it sits just after
                    // the value; its center is one radius below bgrect's top.
                    canvas.drawCircle(startx + textWidth, bgrect.top + radius, radius, circlePaint);
                }

                textPaint.getTextBounds(item.text, 0, item.text.length(), bounds);

                // The label baseline sits below the value row: value height plus this label's own
                // height plus lineSpace.
                float starty = defalutHeight + bounds.height() + lineSpace;
                canvas.drawText(item.text, i * meidiumline + meidiumline / 2 - bounds.width() / 2, starty, textPaint);
            }
        }
    }


    public void setLineSpace(int dp) {
        lineSpace = dp2px(context, dp);
    }

    /**
     * Size is in sp and colorId is a color resource id; onMeasure measures with topPaint again, so
     * the value row height follows the new size on the next measure.
     */
    public void setTopStyle(int size, int colorId) {
        topPaint.setTextSize(sp2px(context, size));
        topPaint.setColor(context.getResources().getColor(colorId));
    }

    public void setBottomStyle(int size, int colorId) {
        textPaint.setTextSize(sp2px(context, size));
        textPaint.setColor(context.getResources().getColor(colorId));
    }

    private int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width spec's size is used; the height comes from text bounds and the height
        // spec is ignored.
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        topPaint.getTextBounds(topText, 0, topText.length(), topBounds);
        defalutHeight = topBounds.height();
        defalutTop = topBounds.top;
        textPaint.getTextBounds(test, 0, test.length(), bounds);
        int bottomHeight = topBounds.height() + lineSpace + bounds.height();
        // bgrect starts at (1,1), so the measured size is one pixel narrower than the spec width
        // and bottomHeight + 2 high; spec width 1081 gives width 1080.
        bgrect.set(1, 1, measureWidth, bottomHeight + 3);
        drawRect.set(bgrect.left, bgrect.top, bgrect.right, bgrect.bottom - 1);
        setMeasuredDimension(bgrect.width(), bgrect.height());
    }


    List<Item> mItemList;

    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public void fillData(List<Item> itemList) {
        // A null or empty list is ignored and the previous items stay shown.
        if (null == itemList || itemList.size() <= 0) {
            return;
        }
        mItemList.clear();
        mItemList.addAll(itemList);
        rectClickList.clear();
        invalidate();
    }

    JobBean job;

    /**
     * Builds four fixed columns from the job's sums, or five with the leading apply column when
     * showBaoMing is set; the third column's id differs from its shown text.
     */
    public void fillData(JobBean job, boolean showBaoMing) {
        if (null == job) {
            return;
        }
        this.job = job;
        mItemList.clear();

        if (showBaoMing) {
            AverageView.Item item = new AverageView.Item();
            item.text = "报名";
            item.value = job.getApplySum() + "";
            item.id = "报名";
            mItemList.add(item);
        }
        AverageView.Item item = new AverageView.Item();
        item.text = "报备";
        item.id = "报备";
        item.value = job.getInterviewSum() + "";
        mItemList.add(item);
        AverageView.Item item1 = new AverageView.Item();
        item1.text = "在职";
        item1.id = "入职";
        item1.value = job.getEntrySum() + "";
        mItemList.add(item1);

        AverageView.Item item2 = new AverageView.Item();
        item2.text = "离职";
        item2.id = "离职";
        item2.value = job.getDimissionSum() + "";
        mItemList.add(item2);
        AverageView.Item item3 = new AverageView.Item();
        item3.text = "淘汰";
        item3.id = "淘汰";
        item3.value = job.getEliminationSum() + "";
        mItemList.add(item3);

        invalidate();
        rectClickList.clear();
    }

    public void fillDataHistory(JobBean job) {
        this.job = job;
        if (null == job) {
            return;
        }

        mItemList.clear();

        AverageView.Item item1 = new AverageView.Item();
        item1.text = "当前在职";
        item1.id = "入职";
        item1.value = job.getEntrySum() + "";
        mItemList.add(item1);

        AverageView.Item item2 = new AverageView.Item();
        item2.text = "累计离职";
        item2.id = "离职";
        item2.value = job.getDimissionSum() + "";
        mItemList.add(item2);

        AverageView.Item item3 = new AverageView.Item();
        item3.text = "累计淘汰";
        item3.id = "淘汰";
        item3.value = job.getEliminationSum() + "";
        mItemList.add(item3);

        rectClickList.clear();
        invalidate();
    }


    public void fillFinishData(JobBean job) {
        if (null == job) {
            return;
        }
        this.job = job;
        mItemList.clear();
        AverageView.Item item1 = new AverageView.Item();
        item1.text = "当前在职";
        item1.id = "入职";
        item1.value = job.getEntrySum() + "";
        mItemList.add(item1);

        AverageView.Item item2 = new AverageView.Item();
        item2.text = "累计离职";
        item2.id = "离职";
        item2.value = job.getDimissionSum() + "";
        mItemList.add(item2);

        AverageView.Item item3 = new AverageView.Item();
        item3.text = "累计淘汰";
        item3.id = "淘汰";
        item3.value = job.getEliminationSum() + "";
        mItemList.add(item3);

        rectClickList.clear();
        invalidate();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    CallBack callBack;

    float x1;
    float y1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                // The down position is kept for handlerClick, which may run after the gesture
                // ends.
                x1 = event.getX();
                y1 = event.getY();
                if (isHandleTouch) {
                    int position = isClick(event.getX(), event.getY());
                    if (-1 != position) {
                        if (null != callBack) {
                            callBack.OnItemClick(position, mItemList.get(position), job);
                        }
                    }
                }
                break;
        }
        // Every action, including the handled ACTION_DOWN, still goes through View's default
        // handling.
        return super.onTouchEvent(event);
    }

    public void handlerClick() {
        // Before any touch x1 and y1 are 0, which hits no rectangle because every rectangle starts
        // at bgrect.top, y 1.
        int position = isClick(x1, y1);
        if (-1 != position) {
            if (null != callBack) {
                callBack.OnItemClick(position, mItemList.get(position), job);
            }
        }
    }

    List<Rect> rectClickList;

    /**
     * Returns the index of the first rectangle holding the point, or -1; x is half-open so a point
     * on a shared edge belongs to the right-hand column, while y includes both edges.
     */
    int isClick(float x, float y) {
        for (int i = 0; i < rectClickList.size(); i++) {
            Rect rect = rectClickList.get(i);
            if (x >= rect.left && x < rect.right) {
                if (y >= rect.top && y <= rect.bottom) {
                    return i;
                }
            }
        }
        return -1;
    }

    public interface CallBack {
        /**
         * job is the last one passed to a JobBean fill, or null if none was, and is not cleared by
         * the plain list fill.
         */
        void OnItemClick(int position, Item item, JobBean job);
    }
}
