package com.garvenex.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tab views select and report the tapped tab, filters only report; the icon grid maps a tap to
 * its cell; the scroll view reports reaching the bottom once.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class TabViewsTest {

    Application app = RuntimeEnvironment.getApplication();

    static void layoutAndDraw(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        view.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tabView1SelectsTabAndReportsFilter() {
        TabView1 tab = new TabView1(app, null);
        final List<String> calls = new ArrayList<>();
        tab.setTabTitle(new String[]{"线下门店", "线上门店"});
        tab.setFilterOptionCount(2);
        tab.setCallback(index -> calls.add("tab" + index));
        tab.setFilterback(index -> calls.add("filter" + index));
        layoutAndDraw(tab, 1080, 150);

        tap(tab, tab.rectSet.get(1).centerX(), 75);
        assertEquals(1, tab.clickIndex);
        // 城市筛选项是下标0, 点击只回调不改变选中
        tap(tab, tab.filterRects.get(0).centerX(), 75);
        tap(tab, tab.filterRects.get(1).centerX(), 75);
        assertEquals(1, tab.clickIndex);
        assertEquals(Arrays.asList("tab1", "filter0", "filter1"), calls);
    }

    @Test
    public void tabView2AndCountTabShareWidth() {
        TabView2 tab = new TabView2(app, null);
        final int[] picked = {-1};
        tab.setTabTitle(new String[]{"招人", "送人"});
        tab.setCallback(index -> picked[0] = index);
        layoutAndDraw(tab, 1000, 150);
        tap(tab, 900, 75);
        assertEquals(1, picked[0]);
        assertEquals(1, tab.clickIndex);

        CountTabView count = new CountTabView(app, null);
        count.value[2] = "3份";
        count.setCallback(index -> picked[0] = index);
        layoutAndDraw(count, 900, 150);
        assertEquals("生成失败 3份", count.tabText(2));
        tap(count, 850, 75);
        assertEquals(2, picked[0]);
    }

    @Test
    public void iconGridKeepsFixedColumns() {
        AverageButtonImgView grid = new AverageButtonImgView(app, null);
        final List<String> clicked = new ArrayList<>();
        grid.fixedCount = 3;
        grid.fillData(Arrays.asList(new AverageButtonImgView.Item("离职记录", null), new AverageButtonImgView.Item("淘汰记录", null, 2)));
        grid.setCallBack((position, item) -> clicked.add(position + item.text + item.msgCount));
        layoutAndDraw(grid, 900, 300);
        tap(grid, 450, 50);
        // 第三列没有条目
        tap(grid, 850, 50);
        assertEquals(Arrays.asList("1淘汰记录2"), clicked);
    }

    @Test
    public void scrollViewReportsBottomOnce() {
        HoverScrollview scroll = new HoverScrollview(app, null);
        LinearLayout content = new LinearLayout(app);
        content.setMinimumHeight(3000);
        scroll.addView(content);
        final List<String> events = new ArrayList<>();
        scroll.setScrollViewListener((v, x, y, oldx, oldy) -> events.add("y" + y));
        scroll.setScanScrollChangedListener(new HoverScrollview.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                events.add("bottom");
            }

            @Override
            public void onScrolledToTop() {
                events.add("top");
            }
        });
        layoutAndDraw(scroll, 500, 1000);
        scroll.scrollTo(0, 2000);
        scroll.scrollTo(0, 1999);
        scroll.scrollTo(0, 2000);
        scroll.scrollTo(0, 0);
        assertEquals(Arrays.asList("y2000", "bottom", "y1999", "y2000", "bottom", "y0", "top"), events);
    }
}
