/*
 * Draws a row of tab titles with an underline below the selected one. At the right edge it draws
 * up to two filter labels, the filter text and then the city, each marked by a small triangle.
 * Each onDraw both paints and records the hit areas in tabSet and filterRect. onTouchEvent then
 * matches a down event against those areas by x only, updates the selected index, calls the
 * Callback and redraws, so touches do nothing until the first draw has run. Most setters only
 * change fields or paints and take effect at the next draw.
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
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garvenex.R;

import java.util.ArrayList;
import java.util.List;

public class TabFilterView extends View {
    String[] titles = { "集合", "报备" };
    int normalSize;
    int focusSize;
    int txtH;
    int y;
    boolean bold;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int space = dp2px(20);
    Paint rectPaint = new Paint();
    Paint measurePaint = new Paint();
    Rect bonds = new Rect();
    int lineHeight = dp2px(2);
    List<Rect> tabSet = new ArrayList<>();
    List<Rect> filterRect = new ArrayList<>();
    int bgHeight = dp2px(0);
    Rect clickRect;
    int txtW;
    int divierSpace = dp2px(8);
    int marignLeft = dp2px(0);
    int marignTop = dp2px(5);
    public int clickTabIndex = 0;
    public int clickFilterIndex = -1;
    int normalColor = Color.parseColor("#333333");
    int focusColor = Color.parseColor("#1D5EEA");
    public int filterColor = normalColor;
    Callback callback;
    String city = "全国";
    String filter = "筛选";
    int filterItemCount = 2;

    public TabFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalSize = dp2px(16);
        focusSize = dp2px(16);
        paint.setTextSize(normalSize);
        paint.setColor(Color.parseColor("#565566"));
        paint.setFakeBoldText(bold);
        rightPaint.setTextSize(normalSize);
        rectPaint.setColor(context.getResources().getColor(R.color.blue_color));
        rectPaint.setStyle(Paint.Style.FILL);
        // The baseline starts at top padding plus 15dp; setFocusSize recomputes it from the first
        // title's height.
        txtH = dp2px(15);
        // Margins are read from padding only here, so later padding changes do not move the
        // drawing.
        marignTop = getPaddingTop();
        marignLeft = getPaddingLeft();
        y = marignTop + txtH;
        measurePaint.setTextSize(normalSize);
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setColor(context.getResources().getColor(R.color.blue_color));
    }

    /**
     * 设置城市字段
     */
    public void setCity(String city) {
        this.city = city;
        invalidate();
    }

    /**
     * 选择筛选个数,只有总数 没有具体选择那一项
     */
    public void setFilterCount(int count) {
        filter = "";

        // A positive count is appended to the base label, so 3 gives the label followed by 3. Zero
        // or less leaves the base label alone.
        if (count > 0) {
            filter = "筛选" + count;
        } else {
            filter = filter + "筛选";
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = marignLeft;
        // A mismatch means the titles changed length, so the areas are rebuilt in order below;
        // otherwise the existing Rects are moved in place.
        if (tabSet.size() != titles.length) {
            tabSet.clear();
        }
        for (int i = 0; i < titles.length; i++) {
            if (clickTabIndex == i) {
                paint.setColor(focusColor);
                paint.setTextSize(focusSize);
            } else {
                paint.setTextSize(normalSize);
                paint.setColor(normalColor);
            }
            canvas.drawText(titles[i], x, y, paint);
            // Widths come from measurePaint, whose size is set in the constructor and in
            // onMeasure, not from paint. So setNormalSize does not change hit areas or spacing.
            measurePaint.getTextBounds(titles[i], 0, titles[i].length(), bonds);
            if (tabSet.size() != titles.length) {
                Rect rect = new Rect();
                // The area runs down from the baseline by the text height; only its x range is
                // used for touches.
                rect.set((int) x, (int) y, (int) (bonds.width() + x), (int) (y + bonds.height()));
                tabSet.add(rect);
            } else {
                Rect rect = tabSet.get(i);
                rect.set((int) x, (int) y, (int) (bonds.width() + x), (int) (y + bonds.height()));
            }
            x = x + bonds.width() + space;
        }
        // clickTabIndex must be below titles.length, or this lookup fails.
        clickRect = tabSet.get(clickTabIndex);
        int langGan = (int) (y + divierSpace);
        // 下划线宽度为文字宽度的60%,计算出下划线的开始绘制位置
        measurePaint.getTextBounds(titles[clickTabIndex], 0, titles[clickTabIndex].length(), bonds);
        int lineWidth = (int) (bonds.width() * 0.6);
        // A title 100px wide gives a 60px line that starts 30px left of the tab's centre and sits
        // divierSpace below the baseline.
        int lx = clickRect.centerX() - lineWidth / 2;

        canvas.drawRect(lx, langGan, lx + lineWidth, langGan + lineHeight, rectPaint);
        // A count of 0 stops after the tabs, 1 draws only the filter label, and 2 or more adds the
        // city label.
        if (filterItemCount == 0) {
            return;
        }

        // The filter triangle's right side sits 15dp from the view's right edge. Its vertical edge
        // rises 4dp from the baseline and its slope ends 4dp to the left.
        int lineX = getWidth() - dp2px(15);
        int triangleLen = dp2px(4);
        int triangleX = lineX - triangleLen;
        int triangleY = y - triangleLen;

        Path path = new Path();
        path.moveTo(lineX, y);
        path.lineTo(lineX, triangleY);
        path.lineTo(triangleX, y);

        trianglePaint.setColor(filterColor);
        rightPaint.setColor(filterColor);
        canvas.drawPath(path, trianglePaint);

        rightPaint.getTextBounds(filter, 0, filter.length(), bonds);
        int marign = dp2px(7);
        // The label is right-aligned 7dp left of the triangle, so its start moves as the text
        // length changes.
        int filterLeft = triangleX - bonds.width() - marign;
        canvas.drawText(filter, filterLeft, y, rightPaint);

        // Areas are appended only until the list reaches filterItemCount, so index 0 is the filter
        // label and 1 the city label. After that their positions are updated on every draw.
        if (filterRect.isEmpty()) {
            Rect rect = new Rect();
            rect.set(filterLeft, y, (int) (lineX), (int) (y + bonds.height()));
            filterRect.add(rect);
        } else {
            filterRect.get(0).set(filterLeft, y, (int) (lineX), (int) (y + bonds.height()));
        }
        if (filterItemCount == 1) {
            return;
        }

        Path path2 = new Path();
        marign = dp2px(25);
        // The city triangle sits 25dp left of the filter label's start, and the city text ends 4dp
        // left of that triangle.
        int cityLineX = filterLeft - marign;
        int cityTriangle = cityLineX - triangleLen;
        path2.moveTo(cityLineX, y);
        path2.lineTo(cityLineX, triangleY);
        path2.lineTo(cityTriangle, y);
        trianglePaint.setColor(filterColor);
        rightPaint.setColor(filterColor);
        canvas.drawPath(path2, trianglePaint);

        rightPaint.getTextBounds(city, 0, city.length(), bonds);
        int left = cityTriangle - bonds.width() - triangleLen;
        canvas.drawText(city, left, y, rightPaint);

        if (filterRect.size() < 2) {
            Rect rect = new Rect();
            rect.set(left, y, (int) (cityLineX), (int) (y + bonds.height()));
            filterRect.add(rect);
        } else {
            filterRect.get(1).set(left, y, (int) (cityLineX), (int) (y + bonds.height()));
        }
    }

    /**
     * 初始设置筛选项的个数
     */
    public void setFilterOptionCount(int optionSize) {
        // Read by onDraw at the next draw; areas already in filterRect are kept when the count
        // drops.
        filterItemCount = optionSize;
    }

    /** 设置第一个筛选项的文字 */
    public void setFirstFilter(String f) {
        filter = f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down events are handled. Tabs are tested first and the filter areas only when no
        // tab matched; a match consumes the event and redraws.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int touchY = (int) event.getY();
            int touchX = (int) event.getX();
            boolean isTab = isTabClick(touchX, touchY);
            if (isTab || isFilterClick(touchX, touchY)) {
                invalidate();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    boolean isTabClick(int x, int y) {
        // Returns at the first tab whose half-open x range [left, right) contains x. y is ignored,
        // and the gaps between tabs match nothing.
        for (int i = 0; i < tabSet.size(); i++) {
            Rect rect = tabSet.get(i);
            boolean isInX = (x >= rect.left && x < rect.right);
            Log.d("", "rect.left==" + rect.left + "rect.right=" + rect.right);

            if (isInX) {
                // The selection changes before the callback runs, so the callback can read
                // clickTabIndex; the underline moves at the redraw in onTouchEvent.
                clickTabIndex = i;
                clickRect = rect;
                if (callback != null) {
                    callback.onTabClick(i);
                }
                return true;
            }
        }
        return false;
    }

    boolean isFilterClick(int x, int y) {
        // Index 0 is the filter label and 1 the city, as recorded in onDraw.
        for (int i = 0; i < filterRect.size(); i++) {
            Rect rect = filterRect.get(i);
            boolean isInX = (x >= rect.left && x < rect.right);
            Log.d("", "rect.left==" + rect.left + "rect.right=" + rect.right);

            if (isInX) {
                clickFilterIndex = i;
                if (callback != null) {
                    callback.onFilterClick(i);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = 0;
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);

        // The wrap width is the left margin plus every title's width at focusSize plus one space.
        // For example, titles of 60px and 80px, a 0 margin and a 50px space give 190px. The
        // right-side labels are not counted.
        if (widthModel == MeasureSpec.AT_MOST || widthModel == MeasureSpec.UNSPECIFIED) {
            // 测量出文字的宽度
            int txtWidth = 0;
            measurePaint.setTextSize(focusSize);

            for (String title : titles) {
                measurePaint.getTextBounds(title, 0, title.length(), bonds);
                txtWidth += bonds.width();
            }
            w = marignLeft + txtWidth + space;
        }
        widthSize = w;

        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        // 直接设置了高度
        if (heightModel == MeasureSpec.EXACTLY) {
            // The given height is used with both paddings added on top.
            bgHeight = marignTop + MeasureSpec.getSize(heightMeasureSpec) + getPaddingBottom();
        }
        // 如果高度不固定则测量: 文字高度 + divierSpace
        if (heightModel == MeasureSpec.AT_MOST || heightModel == MeasureSpec.UNSPECIFIED) {
            paint.getTextBounds(titles[0], 0, titles[0].length(), bonds);
            // Height is top padding, first title height, divierSpace and bottom padding; the
            // underline thickness is not added.
            bgHeight = marignTop + bonds.height() + divierSpace + getPaddingBottom();
        }

        setMeasuredDimension(widthSize, bgHeight);
    }

    /**
     * Both converters use the system display metrics and truncate toward zero.
     */
    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spVal, Resources.getSystem().getDisplayMetrics());
    }

    // ------------- set 方法--------------//
    // 标题设置
    public void setTabTitle(String[] titleArr) {
        // A change in length rebuilds the tab areas on the next draw; clickTabIndex is left as it
        // is.
        titles = titleArr;
        invalidate();
    }

    public void setCallback(Callback c) {
        callback = c;
    }

    /** 标题文字是否加粗 */
    public void isBold(boolean isBold) {
        bold = isBold;
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            paint.setTypeface(Typeface.DEFAULT);
        }
    }

    /** 不选中字体大小 sp */
    public void setNormalSize(int size) {
        normalSize = sp2px(size);
    }

    /** 选中字体大小 sp */
    public void setFocusSize(int size) {
        // A positive result also sets the baseline to top padding plus the first title's height at
        // this size, replacing the 15dp default.
        focusSize = sp2px(size);
        if (focusSize > 0) {
            paint.setTextSize(focusSize);
            paint.getTextBounds(titles[0], 0, titles[0].length(), bonds);
            y = marignTop + bonds.height();
        }
    }

    /** 文字和下划线的距离 dp */
    public void setDivierSpace(int dp) {
        divierSpace = dp2px(dp);
    }

    /** 筛选文字大小 sp */
    public void setFilterSize(int dp) {
        rightPaint.setTextSize(sp2px(dp));
    }

    /** 未选中标签文字颜色 */
    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setFocusColor(int color) {
        focusColor = color;
    }

    public interface Callback {
        void onTabClick(int i);

        void onFilterClick(int i);
    }
}
