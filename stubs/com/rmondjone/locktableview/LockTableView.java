// Stand-in for LockTableView (com.rmondjone.locktableview): draws a table of strings into a given layout, with the
// first row and first column kept in place while the rest scrolls; rows are listed in an XRecyclerView.
package com.rmondjone.locktableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LockTableView {

    public interface OnTableViewListener {
        void onTableViewScrollChange(int x, int y);
    }

    public interface OnTableViewRangeListener {
        void onLeft(HorizontalScrollView view);

        void onRight(HorizontalScrollView view);
    }

    public interface OnLoadingListener {
        void onRefresh(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas);

        void onLoadMore(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas);
    }

    public interface OnItemClickListenter {
        void onItemClick(View item, int position);
    }

    public interface OnItemLongClickListenter {
        void onItemLongClick(View item, int position);
    }

    private final Context context;
    private final ViewGroup contentView;
    private ArrayList<ArrayList<String>> tableDatas;
    private final float density;

    private boolean lockFristColumn = true;
    private boolean lockFristRow = true;
    // 宽高单位 dp，字号 sp
    private int maxColumnWidth = 100;
    private int minColumnWidth = 70;
    private final SparseIntArray columnWidths = new SparseIntArray();
    private int minRowHeight = 20;
    private int maxRowHeight = 60;
    private int textViewSize = 16;
    private int cellPadding = 5;
    private int headBackground = Color.parseColor("#F4F4F4");
    private int headTextColor = Color.BLACK;
    private int contentTextColor = Color.DKGRAY;
    private int selectColor = Color.LTGRAY;
    private String nullableString = "N/A";

    private OnTableViewListener tableViewListener;
    private OnTableViewRangeListener rangeListener;
    private OnLoadingListener loadingListener;
    private OnItemClickListenter itemClickListener;
    private OnItemLongClickListenter itemLongClickListener;

    private XRecyclerView tableView;
    private RowHolder headRow;
    private RecyclerView.Adapter<RowHolder> adapter;
    private int[] widths = new int[0];
    private int scrollX;
    private int selected = -1;
    private final List<HorizontalScrollView> scrollViews = new ArrayList<>();

    public LockTableView(Context context, ViewGroup contentView, ArrayList<ArrayList<String>> tableDatas) {
        this.context = context;
        this.contentView = contentView;
        this.tableDatas = tableDatas;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public LockTableView setLockFristColumn(boolean lock) {
        lockFristColumn = lock;
        return this;
    }

    public LockTableView setLockFristRow(boolean lock) {
        lockFristRow = lock;
        return this;
    }

    public LockTableView setMaxColumnWidth(int dp) {
        maxColumnWidth = dp;
        return this;
    }

    public LockTableView setMinColumnWidth(int dp) {
        minColumnWidth = dp;
        return this;
    }

    public LockTableView setColumnWidth(int column, int dp) {
        columnWidths.put(column, dp);
        return this;
    }

    public LockTableView setMinRowHeight(int dp) {
        minRowHeight = dp;
        return this;
    }

    public LockTableView setMaxRowHeight(int dp) {
        maxRowHeight = dp;
        return this;
    }

    public LockTableView setTextViewSize(int sp) {
        textViewSize = sp;
        return this;
    }

    public LockTableView setFristRowBackGroudColor(int colorRes) {
        headBackground = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        headTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        contentTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LockTableView setCellPadding(int dp) {
        cellPadding = dp;
        return this;
    }

    // 空值显示的文字
    public LockTableView setNullableString(String text) {
        nullableString = text;
        return this;
    }

    public LockTableView setTableViewListener(OnTableViewListener listener) {
        tableViewListener = listener;
        return this;
    }

    public LockTableView setTableViewRangeListener(OnTableViewRangeListener listener) {
        rangeListener = listener;
        return this;
    }

    public LockTableView setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
        return this;
    }

    public LockTableView setOnItemClickListenter(OnItemClickListenter listener) {
        itemClickListener = listener;
        return this;
    }

    public LockTableView setOnItemLongClickListenter(OnItemLongClickListenter listener) {
        itemLongClickListener = listener;
        return this;
    }

    public LockTableView setOnItemSeletor(int colorRes) {
        selectColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public XRecyclerView getTableScrollView() {
        return tableView;
    }

    public void setTableDatas(ArrayList<ArrayList<String>> tableDatas) {
        this.tableDatas = tableDatas;
        computeWidths();
        if (headRow != null) {
            bindRow(headRow, 0);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void show() {
        computeWidths();
        contentView.removeAllViews();
        scrollViews.clear();
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        headRow = null;
        if (lockFristRow) {
            headRow = new RowHolder();
            bindRow(headRow, 0);
            table.addView(headRow.itemView);
        }
        tableView = new XRecyclerView(context);
        tableView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RowHolder>() {
            @Override
            public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RowHolder();
            }

            @Override
            public void onBindViewHolder(RowHolder holder, int position) {
                bindRow(holder, position + firstDataRow());
            }

            @Override
            public int getItemCount() {
                return Math.max(0, tableDatas.size() - firstDataRow());
            }
        };
        tableView.setAdapter(adapter);
        tableView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (loadingListener != null) {
                    loadingListener.onRefresh(tableView, tableDatas);
                }
            }

            @Override
            public void onLoadMore() {
                if (loadingListener != null) {
                    loadingListener.onLoadMore(tableView, tableDatas);
                }
            }
        });
        tableView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (tableViewListener != null) {
                    tableViewListener.onTableViewScrollChange(scrollX, recyclerView.computeVerticalScrollOffset());
                }
            }
        });
        table.addView(tableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        contentView.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int firstDataRow() {
        return lockFristRow ? 1 : 0;
    }

    private int columns() {
        int n = 0;
        for (ArrayList<String> row : tableDatas) {
            n = Math.max(n, row.size());
        }
        return n;
    }

    private String cell(List<String> row, int column) {
        String s = column < row.size() ? row.get(column) : null;
        return s == null ? nullableString : s;
    }

    // 列宽：指定的优先，否则按最长文字，限制在最小、最大宽度之间
    private void computeWidths() {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textViewSize, context.getResources().getDisplayMetrics()));
        widths = new int[columns()];
        for (int c = 0; c < widths.length; c++) {
            int dp = columnWidths.get(c, -1);
            if (dp < 0) {
                float text = 0;
                for (ArrayList<String> row : tableDatas) {
                    text = Math.max(text, paint.measureText(cell(row, c)));
                }
                dp = (int) Math.max(minColumnWidth, Math.min(maxColumnWidth, text / density + 2 * cellPadding));
            }
            widths[c] = (int) (dp * density);
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        final TextView first;
        final HorizontalScrollView scroll;
        final LinearLayout cells;

        RowHolder() {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setBackgroundColor(Color.parseColor("#E0E0E0"));
            first = lockFristColumn ? new TextView(context) : null;
            if (first != null) {
                row.addView(first);
            }
            scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            cells = new LinearLayout(context);
            scroll.addView(cells, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            row.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // 所有行一起横向滚动
            scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (x == scrollX) {
                    return;
                }
                scrollX = x;
                for (HorizontalScrollView other : scrollViews) {
                    if (other != v) {
                        other.scrollTo(x, 0);
                    }
                }
                if (tableViewListener != null) {
                    tableViewListener.onTableViewScrollChange(x, tableView.computeVerticalScrollOffset());
                }
                if (rangeListener != null && x == 0) {
                    rangeListener.onLeft(scroll);
                } else if (rangeListener != null && !scroll.canScrollHorizontally(1)) {
                    rangeListener.onRight(scroll);
                }
            });
            scrollViews.add(scroll);
        }
    }

    private void bindRow(final RowHolder holder, final int rowIndex) {
        List<String> row = tableDatas.size() > rowIndex ? tableDatas.get(rowIndex) : new ArrayList<String>();
        boolean head = rowIndex == 0;
        int start = 0;
        if (holder.first != null) {
            styleCell(holder.first, cell(row, 0), 0, head, rowIndex);
            start = 1;
        }
        int count = Math.max(0, widths.length - start);
        while (holder.cells.getChildCount() < count) {
            holder.cells.addView(new TextView(context));
        }
        while (holder.cells.getChildCount() > count) {
            holder.cells.removeViewAt(holder.cells.getChildCount() - 1);
        }
        for (int c = start; c < widths.length; c++) {
            styleCell((TextView) holder.cells.getChildAt(c - start), cell(row, c), c, head, rowIndex);
        }
        holder.scroll.post(() -> holder.scroll.scrollTo(scrollX, 0));
    }

    private void styleCell(TextView tv, String text, int column, boolean head, final int rowIndex) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widths[column], ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 1, 1);
        tv.setLayoutParams(lp);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textViewSize);
        tv.setMinHeight((int) (minRowHeight * density));
        tv.setMaxHeight((int) (maxRowHeight * density));
        int padding = (int) (cellPadding * density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(head ? headTextColor : contentTextColor);
        tv.setBackgroundColor(head ? headBackground : (rowIndex == selected ? selectColor : Color.WHITE));
        if (head) {
            tv.setOnClickListener(null);
            tv.setOnLongClickListener(null);
            tv.setClickable(false);
            tv.setLongClickable(false);
            return;
        }
        // 点击行：position 为数据行的序号（不含表头）
        final int position = rowIndex - 1;
        tv.setOnClickListener(v -> {
            selected = rowIndex;
            adapter.notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });
        tv.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, position);
            }
            return true;
        });
    }
}
