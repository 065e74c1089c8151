// Stand-in for IndexableRecyclerView's IndexableLayout: a list grouped by the pinyin initial of each item, a title row
// before each group, and a letter bar on the right that jumps to a group.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No group title stays pinned at the top while the list scrolls in this stub, unlike
 * IndexableLayout, which keeps the current group's title stuck there.
 */
public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    private static Transliterator pinyin;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private boolean centerOverlay;
    private IndexableAdapter adapter;
    // 行：String 为标题（字母），其他为数据
    private final List<Object> rows = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams((int) (24 * dp), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams((int) (80 * dp), (int) (80 * dp), Gravity.CENTER));
        indexBar.setOnTouchListener((v, e) -> {
            if (letters.isEmpty()) {
                return false;
            }
            int i = Math.max(0, Math.min(letters.size() - 1, (int) (e.getY() / v.getHeight() * letters.size())));
            String letter = letters.get(i);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(rows.indexOf(letter), 0);
            boolean up = e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL;
            overlay.setText(letter);
            overlay.setVisibility(centerOverlay && !up ? VISIBLE : GONE);
            return true;
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(IndexableAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == TYPE_TITLE ? IndexableLayout.this.adapter.onCreateTitleViewHolder(parent)
                        : IndexableLayout.this.adapter.onCreateContentViewHolder(parent);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object row = rows.get(position);
                if (row instanceof String) {
                    IndexableLayout.this.adapter.onBindTitleViewHolder(holder, (String) row);
                } else {
                    IndexableLayout.this.adapter.onBindContentViewHolder(holder, (IndexableEntity) row);
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        refresh();
    }

    /**
     * The touched letter is shown large in the middle while the letter bar is touched.
     */
    public void setOverlayStyle_Center() {
        centerOverlay = true;
    }

    private static String toPinyin(String text) {
        if (pinyin == null) {
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return pinyin.transliterate(text == null ? "" : text).toUpperCase();
    }

    // 按拼音排序分组，每组前加标题行
    void refresh() {
        // {字母, 拼音, 数据}
        List<Object[]> entries = new ArrayList<>();
        for (Object o : adapter.datas) {
            IndexableEntity entity = (IndexableEntity) o;
            String py = toPinyin(entity.getFieldIndexBy());
            String letter = !py.isEmpty() && py.charAt(0) >= 'A' && py.charAt(0) <= 'Z' ? py.substring(0, 1) : "#";
            entries.add(new Object[]{letter, py, entity});
        }
        // 字母顺序，"#" 在最后；组内按拼音
        Collections.sort(entries, (a, b) -> {
            String la = (String) a[0], lb = (String) b[0];
            if (!la.equals(lb)) {
                return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
            }
            return ((String) a[1]).compareTo((String) b[1]);
        });
        rows.clear();
        letters.clear();
        for (Object[] entry : entries) {
            String letter = (String) entry[0];
            if (!letters.contains(letter)) {
                letters.add(letter);
                rows.add(letter);
            }
            rows.add(entry[2]);
        }
        indexBar.removeAllViews();
        for (String letter : letters) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(11);
            tv.setGravity(Gravity.CENTER);
            indexBar.addView(tv);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
