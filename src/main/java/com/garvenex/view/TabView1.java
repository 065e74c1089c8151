/*
 * Lays out and draws a row of tab titles with an underline under the selected one, followed by
 * optional filter labels at the right edge. ACTION_DOWN taps become selection or filter callbacks.
 * onDraw computes the shared baseline y and rebuilds rectSet and filterRects, while onTouchEvent
 * only reads them, so hit testing follows the last drawn frame. Titles come through tabText, which
 * onMeasure and onDraw both call, so a subclass that lengthens the text moves positions, widths
 * and hit boxes together.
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

import java.util.ArrayList;
import java.util.List;

/**
 * TabView with its layout redone: titles start at the left padding (or share the width equally
 * when average is set), the underline sits under the selected title, and up to
 * setFilterOptionCount filter labels are drawn at the right with small triangles, index 0 the city
 * label and index 1 the first filter. A tapped title becomes selected and is reported; a tapped
 * filter is only reported. Hit boxes are rebuilt on every draw.
 */
public class TabView1 extends TabView {

    /**
     * Whether filter 1 gets a triangle; a filter that only toggles needs none.
     */
    public boolean secondDrawTriangle = true;
    /**
     * Equal-width columns with centred titles instead of titles packed from the left.
     */
    boolean average;

    /**
     * The number of filter slots to draw; values above 2 still draw only two.
     */
    int filterOptionCount = 0;
    String city = "全国";
    String firstFilter = "筛选";
    CallFilterback filterback;

    Paint filterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hit boxes of the drawn filters, in the same order as the index passed to onFilterClick.
     */
    List<Rect> filterRects = new ArrayList<>();

    public TabView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setFakeBoldText(false);
        normalColor = Color.parseColor("#333333");
        focusColor = Color.parseColor("#1D5EEA");
        normalSize = sp(15);
        focusSize = sp(16);
        // The left padding is read once here, so titles start at the padding the view had when it
        // was constructed.
        marignLeft = getPaddingLeft();
        filterPaint.setTextSize(sp(14));
        filterPaint.setColor(Color.parseColor("#333333"));
    }

    /** 标题文字, 子类可以在标题后加内容 */
    String tabText(int i) {
        return titles[i];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.length == 0) {
            return;
        }
        // Keeps the selection inside the titles when the array has shrunk since the last draw.
        if (clickIndex >= titles.length) {
            clickIndex = 0;
        }
        int h = getHeight();
        // 文字和下划线整体垂直居中
        measurePaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Using the larger size in bold gives one text height for all tabs, so the baseline does
        // not move when the selection changes.
        measurePaint.setTextSize(Math.max(focusSize, normalSize));
        measurePaint.getTextBounds("国", 0, 1, bonds);
        int textH = bonds.height();
        // Centres text, gap and underline as one block; for example, h 100, textH 30, divierSpace
        // 10 and lineHeight 4 give y = 28 + 30 = 58, so the block spans 28 to 72.
        y = (h - textH - divierSpace - lineHeight) / 2 + textH;

        rectSet.clear();
        // Integer division leaves any remainder pixels at the right outside every column; for
        // example, 1000 / 3 gives columns of 333, so pixel 999 belongs to no box.
        int column = getWidth() / titles.length;
        int x = marignLeft;
        for (int i = 0; i < titles.length; i++) {
            String text = tabText(i);
            // 宽度按选中字号加粗测量, 切换选中时位置不动
            int w = (int) measurePaint.measureText(text);
            // In equal mode the text is centred in its column: i 1, column 333 and w 60 give left
            // 333 + 136 = 469. Otherwise the text starts at the running x.
            int left = average ? i * column + (column - w) / 2 : x;
            boolean focus = i == clickIndex;
            paint.setColor(focus ? focusColor : normalColor);
            paint.setTextSize(focus ? focusSize : normalSize);
            paint.setTypeface(focus && isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(text, left, y, paint);
            if (average) {
                // Equal mode gives each tab its whole column as a hit box, so taps between titles
                // still land on a tab.
                rectSet.add(new Rect(i * column, 0, (i + 1) * column, h));
            } else {
                // Packed boxes extend half the spacing to each side, so neighbouring boxes meet
                // without a gap.
                rectSet.add(new Rect(left - space / 2, 0, left + w + space / 2, h));
            }
            if (focus) {
                int lineY = y + divierSpace;
                // The underline length is the measured width w, not the width of the text as drawn
                // at its own size.
                canvas.drawRect(left, lineY, left + w, lineY + lineHeight, rectPaint);
            }
            // The running x matters only in packed mode.
            x = x + w + space;
        }
        drawFilters(canvas);
    }

    /**
     * Filters are laid out from the right edge leftwards: 0 the city, then 1 the first filter.
     */
    void drawFilters(Canvas canvas) {
        filterRects.clear();
        // Filters are placed starting 15dp inside the right padding and moving left.
        int right = getWidth() - getPaddingRight() - dp(15);
        int tri = dp(4);
        for (int i = 0; i < filterOptionCount && i < 2; i++) {
            String text = i == 0 ? city : firstFilter;
            // The city label always has a triangle; filter 1 has one unless secondDrawTriangle is
            // off.
            boolean triangle = i == 0 || secondDrawTriangle;
            if (triangle) {
                Path path = new Path();
                // The triangle is tri pixels on a side, with its right angle on the baseline at
                // the right edge.
                path.moveTo(right, y);
                path.lineTo(right, y - tri);
                path.lineTo(right - tri, y);
                path.close();
                canvas.drawPath(path, filterPaint);
            }
            // Worked example at density 1: right 985 and tri 4 put the text's right edge at 978,
            // so a 28px label starts at 950.
            int textRight = triangle ? right - tri - dp(3) : right;
            int w = (int) filterPaint.measureText(text);
            canvas.drawText(text, textRight - w, y, filterPaint);
            // The hit box adds 8dp of slack left of the text and right of the triangle, and spans
            // the full height; in the example it covers 942 to 993.
            filterRects.add(new Rect(textRight - w - dp(8), 0, right + dp(8), getHeight()));
            // The next filter's right edge sits 25dp left of this text, 925 in the example.
            right = textRight - w - dp(25);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            // 筛选项在右边, 先判断
            for (int i = 0; i < filterRects.size(); i++) {
                // Filter boxes are tested on both x and y, while the tab boxes below are tested on
                // x only.
                if (filterRects.get(i).contains(x, (int) event.getY())) {
                    if (filterback != null) {
                        filterback.onFilterClick(i);
                    }
                    return true;
                }
            }
            for (int i = 0; i < rectSet.size(); i++) {
                Rect rect = rectSet.get(i);
                if (x >= rect.left && x < rect.right) {
                    // The selection is stored and a redraw requested before the callback receives
                    // the index.
                    clickIndex = i;
                    invalidate();
                    if (callback != null) {
                        callback.onItemClick(i);
                    }
                    return true;
                }
            }
        }
        // Other actions, and a down outside every box, go to TabView's own handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // wrap_content 时按标题总宽度
        if (widthMode == MeasureSpec.UNSPECIFIED || (widthMode == MeasureSpec.AT_MOST && filterOptionCount == 0)) {
            measurePaint.setTypeface(Typeface.DEFAULT_BOLD);
            measurePaint.setTextSize(Math.max(focusSize, normalSize));
            // Content width is the left padding captured at construction plus the right padding,
            // plus each title at the bold larger size, with space added only between adjacent
            // titles.
            int content = marignLeft + getPaddingRight();
            for (int i = 0; i < titles.length; i++) {
                content += (int) measurePaint.measureText(tabText(i)) + (i > 0 ? space : 0);
            }
            // AT_MOST caps the content width at the offered size. With filters present, an AT_MOST
            // width is taken whole, because the filters are placed from the right edge.
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(content, width) : content;
        }
        // Height is bgHeight unless the parent fixes it exactly; a wrapped or bounded height still
        // uses bgHeight.
        int height = bgHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void setTabTitle(String[] titles) {
        super.setTabTitle(titles);
        // The reset happens here as well as in onDraw, so the selection is valid before the next
        // draw.
        if (clickIndex >= titles.length) {
            clickIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setFilterback(CallFilterback filterback) {
        this.filterback = filterback;
    }

    /** 筛选项个数: 0 无, 1 城市, 2 城市和第一个筛选项 */
    public void setFilterOptionCount(int count) {
        filterOptionCount = count;
        // Only a redraw is requested here, not a new measure.
        invalidate();
    }

    /** 第一个筛选项(下标1)的文字 */
    public void setFirstFilter(String filter) {
        firstFilter = filter;
        invalidate();
    }

    /** 城市筛选项(下标0)的文字 */
    public void setCity(String city) {
        this.city = city;
        invalidate();
    }

    /** 文字和下划线的距离 dp */
    public void setDivierSpace(int dp) {
        divierSpace = dp(dp);
        invalidate();
    }

    public void setIndicateColor(int color) {
        rectPaint.setColor(color);
        invalidate();
    }

    /** 选中字体大小 sp */
    public void setFocusSize(int size) {
        focusSize = sp(size);
        requestLayout();
        invalidate();
    }

    /** 不选中字体大小 sp */
    public void setNormalSize(int size) {
        normalSize = sp(size);
        requestLayout();
        invalidate();
    }

    int sp(float sp) {
        // Both converters use the system display metrics and truncate toward zero; for example,
        // 15dp at density 2.75 gives 41px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public interface CallFilterback {
        void onFilterClick(int index);
    }
}
