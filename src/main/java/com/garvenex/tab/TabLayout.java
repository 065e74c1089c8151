/*
 * Adds a tab-style API on top of TabView1's own drawing. Each addTab rebuilds TabView1's title
 * array from the tab list and re-registers the click callback. All selection changes go through
 * selectTab, which keeps selected and TabView1's clickIndex in step and dispatches the listener
 * events. Tab and listener objects exist only on this side; TabView1 sees only the titles and the
 * index.
 */
package com.garvenex.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.garvenex.view.TabView1;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip with a Tab / listener API, drawn by TabView1: the layout it sits in is shared with
 * screens that bind the same view as a TabView1. The first added tab is selected.
 */
public class TabLayout extends TabView1 {
    /**
     * The tab order here is the index order used by TabView1's titles and clicks.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 means nothing is selected yet, which lets the first addTab pick tab 0.
     */
    private int selected = -1;
    private int indicatorHeight;
    private int maxWidth;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tab is an inner class tied to this layout, so tabs are created through newTab rather than
     * shared between layouts.
     */
    public class Tab {
        private CharSequence text;
        private Object tag;

        public Tab setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Object getTag() {
            return tag;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        // The whole title array is rebuilt on every add; a tab with null text shows as "null".
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(tabs.get(i).text);
        }
        setTabTitle(titles);
        // A new callback replaces the old one on each add, but it always forwards the click index
        // to selectTab.
        setCallback(new Callback() {
            @Override
            public void onItemClick(int index) {
                selectTab(index);
            }
        });
        // Only the first add selects a tab. A listener registered after that first add never
        // receives the initial onTabSelected.
        if (selected < 0) {
            selectTab(0);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void selectTab(int index) {
        // An index outside the tab list throws here before any state changes.
        Tab tab = tabs.get(index);
        if (index == selected) {
            // Listeners are iterated over a copy, so one of them can add or remove listeners
            // during dispatch.
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        // The old tab is looked up before selected is overwritten; it is null only on the very
        // first selection.
        Tab old = selected < 0 ? null : tabs.get(selected);
        selected = index;
        // clickIndex, from TabView1, is set so that a programmatic selection and a tapped one
        // leave the view in the same state before it redraws.
        clickIndex = index;
        invalidate();
        // Each listener receives unselected for the old tab and then selected for the new one
        // before the next listener is called.
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old != null) {
                l.onTabUnselected(old);
            }
            l.onTabSelected(tab);
        }
    }

    // 指示条高度 px（TabView1 画自己的指示条，这里只记下）
    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
    }

    // px
    public void setTabTextSize(int size) {
        // TabView1 takes sp, so the pixel size is divided by scaledDensity: 42 px at a
        // scaledDensity of 3.0 gives 14.
        setNormalSize(Math.round(size / getResources().getDisplayMetrics().scaledDensity));
    }

    // px
    public void setTabSelectTextSize(int size) {
        // This converts the size the same way as setTabTextSize, but for the selected tab.
        setFocusSize(Math.round(size / getResources().getDisplayMetrics().scaledDensity));
    }

    // 指示条最大宽度 px（TabView1 的指示条和文字一样宽）
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
