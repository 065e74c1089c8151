/*
 * Draws a legend as stacked rows of fixed height: a label row when the label is non-empty, then
 * one row per entry with a filled, outlined square and the entry's text. onMeasure and onDraw both
 * read labelRows and the copied list. For that reason, both setters request a new layout as well
 * as a redraw whenever either changes.
 */
package com.garvenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garvenex.bean.MycolorArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Map legend: an optional label line, then one row per entry with a colour square and its text,
 * in the order given. Sized to its content.
 */
public class ColorView extends View {

    /**
     * Holds a copy of the caller's entries; setList replaces its contents, so later changes to the
     * passed list do not show here.
     */
    List<MycolorArea> list = new ArrayList<>();
    String label;
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect bounds = new Rect();
    /**
     * Pixel sizes fixed at construction: a 10dp square, a 6dp gap between square and text, and
     * 18dp per row.
     */
    int square;
    int gap;
    int rowHeight;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#565566"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        square = dp2px(10);
        gap = dp2px(6);
        rowHeight = dp2px(18);
    }

    /** 图例标题, 如 "实体店数量：" */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void setList(List<MycolorArea> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Returns 1 when a non-empty label takes its own row, otherwise 0; measure and draw both use
     * it, so they agree on the row count.
     */
    int labelRows() {
        return TextUtils.isEmpty(label) ? 0 : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = labelRows() == 0 ? 0 : (int) textPaint.measureText(label);
        // Width is that of the widest row: the label alone, or square plus gap plus entry text,
        // with a null entry label measured as empty.
        for (MycolorArea area : list) {
            width = Math.max(width, square + gap + (int) textPaint.measureText(area.label == null ? "" : area.label));
        }
        // For example, a label and three entries with an 18px row give 4 × 18 = 72px of content
        // height before padding.
        int height = (labelRows() + list.size()) * rowHeight;
        // resolveSize lets an exact or bounded size from the parent override the content size.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // The height of a digit stands for the text height; for example, an 18px row and an 8px
        // glyph put the baseline at 13, leaving 5px above and 5px below.
        textPaint.getTextBounds("0", 0, 1, bounds);
        // 文字基线在每行垂直居中
        int baseline = (rowHeight + bounds.height()) / 2;
        if (labelRows() > 0) {
            canvas.drawText(label, left, top + baseline, textPaint);
            top += rowHeight;
        }
        for (MycolorArea area : list) {
            // The square is centred in its row: with an 18px row and a 10px square it starts 4px
            // down.
            int squareTop = top + (rowHeight - square) / 2;
            colorPaint.setColor(area.color);
            canvas.drawRect(left, squareTop, left + square, squareTop + square, colorPaint);
            // The outline uses the same bounds as the fill and is drawn over it.
            canvas.drawRect(left, squareTop, left + square, squareTop + square, borderPaint);
            // A null label leaves just the square, but the row still takes its full height.
            if (area.label != null) {
                canvas.drawText(area.label, left + square + gap, top + baseline, textPaint);
            }
            top += rowHeight;
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
