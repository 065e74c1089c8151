// Stand-in for Skeleton's RecyclerViewSkeletonScreen: shows count copies of a placeholder layout in a list, then
// puts the real adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final RecyclerView.Adapter skeletonAdapter;
    private final boolean frozen;
    private boolean shown;

    // frozen 时吞掉触摸，列表不能滚动
    private final RecyclerView.OnItemTouchListener blockTouch = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true;
        }
    };

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.adapter;
        frozen = builder.frozen;
        final int layoutResId = builder.layoutResId;
        final int count = builder.count;
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    @Override
    public void show() {
        // A repeated show() or hide() returns at once because of the shown flag, while the
        // library's screen has no such guard and simply sets the adapter again on each call.
        if (shown) {
            return;
        }
        shown = true;
        recyclerView.setAdapter(skeletonAdapter);
        if (frozen) {
            // Here "frozen" only stops touches with an item touch listener, which hide() removes
            // before the real adapter goes back; the library instead freezes the list's layout.
            recyclerView.addOnItemTouchListener(blockTouch);
        }
    }

    @Override
    public void hide() {
        if (!shown) {
            return;
        }
        shown = false;
        recyclerView.removeOnItemTouchListener(blockTouch);
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter adapter;
        private int layoutResId;
        private int count = 10;
        private boolean frozen = true;
        // 闪光效果不画，只保存设置
        private boolean shimmer;
        private int angle;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder load(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
