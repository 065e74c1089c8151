/*
 * Draws one or more key/value tables as stacked blocks. Each table gets a tinted header band with
 * its title, then one row per entry, with the key on the left and the value on the right. The
 * value is wrapped to the width of the right column. fillData appends tables to listTable;
 * onMeasure estimates the total height from that list through getRows and getRow1, and onDraw
 * walks it again, moving the shared cursor currentY down the canvas. Wrapped text goes through
 * breakDraw, which reads and advances the canvasX/canvasY fields that the caller sets just before
 * calling it. head, value and beanList are scratch fields that each draw or measure pass
 * overwrites.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garvenex.bean.SubTable;
import com.garvenex.bean.Table;
import com.garvenex.utils.LogUtil;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TableView extends View {
    Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Vertical drawing cursor shared by onDraw and its helpers. It is reset to top at the start of
     * each draw, and after a row's key is drawn it holds that row's baseline.
     */
    int currentY;
    int top = 0;
    Rect bounds = new Rect();
    int widthSize;
    int heightSize;
    /**
     * Default texts. value is also measured in the constructor to set textHeight, and onDraw
     * replaces both with each table's data.
     */
    String head = "我的收入";
    String value ="两班倒（两个月倒一次班,非常轻松,haisdffdg)\n" +
            "①白班 8:00-20:00 \n" +
            "②夜班 20:00-8:00\n";
    List<SubTable> beanList;

    float[] cutWidth = new float[1];

    Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * Extra gap between wrapped or split value lines, added on top of the font spacing.
     */
    int lineSpace = dp2px(2);
    /**
     * Serves as the outer horizontal inset, as the padding above and below the text in each row,
     * and as the indent inside each column.
     */
    int margin = dp2px(15);

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headPaint.setColor(Color.parseColor("#F2F6FF"));
        linePaint.setColor(Color.parseColor("#BBBCCC"));
        linePaint.setStrokeWidth(0.5f);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#ff1d5eea"));
        textPaint.setTextSize(dp2px(12));
        rightPaint.setColor(Color.parseColor("#565566"));
        rightPaint.setTextSize(dp2px(13));
        leftPaint.setColor(Color.parseColor("#333333"));
        leftPaint.setTextSize(dp2px(14));
        debugPaint.setColor(Color.RED);
        headPaint.setStyle(Paint.Style.FILL);
        headRect = new Rect();
        top = dp2px(2);
        bgRect = new Rect();
        rightPaint.getFontMetrics(fontMetrics);
        // textHeight, the per-row height used by onMeasure, is the bounds height of the default
        // value measured with rightPaint, not the height of the actual data.
        rightPaint.getTextBounds(value, 0, value.length(), bounds);
        //每行高度
        textHeight = bounds.height();
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Appends to listTable without clearing what is already there, so repeated calls add the same
     * tables again. It does not itself call requestLayout or invalidate.
     */
    public void fillData(List<Table> listTable) {
        if (listTable != null) {
            this.listTable.addAll(listTable);
        }
    }

    List<Table> listTable = new ArrayList<>();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int xLeft = margin;
        int xRight = getWidth() - margin;
        // Restart from the top inset on every pass, because currentY is a field that keeps its
        // value from the previous draw.
        currentY = top;
        for (Table table : listTable) {
            head = table.head;
            beanList = table.list;
            // The header band is 25dp tall and spans the inner width, from margin to the view
            // width minus margin.
            headRect.set(xLeft, currentY, xRight, currentY + dp2px(25));
            currentY += dp2px(25);
            canvas.drawRect(headRect, headPaint);
            // Header border lines use a translucent variant of the line colour. The opaque colour
            // is restored right after for the row dividers.
            linePaint.setColor(Color.parseColor("#50BBBCCC"));
            canvas.drawLine(xLeft, top, xRight, top, linePaint);
            canvas.drawLine(xLeft, headRect.bottom, xRight, headRect.bottom, linePaint);
            linePaint.setColor(Color.parseColor("#BBBCCC"));
            textPaint.getTextBounds(head, 0, head.length(), bounds);
            // bounds.centerY() is measured relative to the baseline and is negative for ordinary
            // text, so subtracting it centres the text's box vertically on the band.
            canvas.drawText(head, headRect.left + dp2px(18), (headRect.centerY() - bounds.centerY()), textPaint);
            //左侧区域宽度
            int leftLength = leftDistance;
            int lineX = headRect.left + leftLength;
            //右侧文字区域
            maxTextWidth = headRect.width() - leftLength - margin * 2;
            int leftX = headRect.left + margin;
            int rightXLeft = lineX + margin;
            canvasX = leftX;
            for (SubTable bean : beanList) {
                // Each row starts margin below the previous divider. Adding the key's height makes
                // currentY the shared baseline of the key and the first value line.
                currentY += margin;
                String key = bean.key;
                textPaint.getTextBounds(key, 0, key.length(), bounds);
                currentY += bounds.height();
                canvas.drawText(key, leftX, currentY, leftPaint);
                value = bean.value;
                rightPaint.getTextBounds(value, 0, value.length(), bounds);
                // A value takes the multi-line path if it is wider than the column or contains any
                // newline; otherwise it is drawn on the key's baseline.
                if (bounds.width() > maxTextWidth || value.contains("\n")) {
                    if (value.contains("\n")) {
                        // split drops trailing empty strings, so a value of a, newline, b, newline
                        // gives two segments and no blank last line.
                        String[] splits = value.split("\n");
                        for (int j = 0; j < splits.length; j++) {
                            String it = splits[j];
                            rightPaint.getTextBounds(it, 0, it.length(), bounds);
                            if (bounds.width() > maxTextWidth) {
                                canvasY = currentY;
                                canvasX = rightXLeft;
                                // breakDraw leaves canvasY on the last wrapped baseline, so one
                                // more font spacing plus lineSpace is added to reach the next
                                // segment's baseline.
                                breakDraw(canvas, it);
                                currentY = canvasY + (int) rightPaint.getFontSpacing() + lineSpace;
                            } else {
                                canvas.drawText(it, rightXLeft, currentY, rightPaint);
                                // The advance is skipped after the last segment, so the row's
                                // bottom padding is measured from the last drawn baseline.
                                if (j < splits.length -1) {
                                    currentY += rightPaint.getFontSpacing() + lineSpace;
                                }
                            }
                        }
                    } else {
                        canvasY = currentY;
                        canvasX = rightXLeft;
                        breakDraw(canvas, value);
                        // Without newlines the cursor stays on the last wrapped baseline, and the
                        // row's closing margin below is added from there.
                        currentY = canvasY;
                    }
                } else {
                    canvas.drawText(value, rightXLeft, currentY, rightPaint);
                }
                // Bottom padding comes first, then the row divider at the new cursor, which is
                // also where the next row starts.
                currentY += margin;
                canvas.drawLine(headRect.left, currentY, headRect.right, currentY, linePaint);
            }
            // After all rows, the left edge, the column divider at lineX and the right edge are
            // drawn down to the last divider. The column divider starts below the header, so the
            // title band stays undivided.
            canvas.drawLine(headRect.left, headRect.top, headRect.left, currentY, linePaint);
            canvas.drawLine(lineX, headRect.bottom, lineX, currentY, linePaint);
            canvas.drawLine(headRect.right, headRect.top, headRect.right, currentY, linePaint);
        }
    }

    Rect headRect;
    Rect bgRect;

    // 按 maxTextWidth 折行绘制，canvasY 最终停在最后一行的基线
    public int breakDraw(Canvas canvas, String breakText) {
        int start = 0;
        for (int i = 0, len = breakText.length(); i < len; ) {
            // Paint.breakText returns how many characters from start fit in maxTextWidth. Forcing
            // at least one keeps the loop moving when a single character is wider than the column.
            // For example, 30 characters with 12 fitting per line are drawn as 12, 12 and 6, each
            // line one font spacing plus lineSpace lower.
            int lenth = Math.max(1, rightPaint.breakText(breakText, start, len, true, maxTextWidth, cutWidth));
            canvas.drawText(breakText, start, start + lenth, canvasX, canvasY, rightPaint);
            start += lenth;
            canvasY += (int) rightPaint.getFontSpacing() + lineSpace;
            i = start;
            breakCount ++;
        }
        // The loop also advances once after the last line, so that one advance is taken back here.
        canvasY = canvasY - lineSpace - (int) rightPaint.getFontSpacing();
        return 0;
    }

    int textHeight = 0;
    int leftDistance = dp2px(85);
    int maxTextWidth;
    int canvasX;
    int canvasY;
    int subCount = 0;
    int breakCount = 1;
    int sumLineSpace = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The incoming height spec is read but replaced by the computed height below, so the view
        // takes its content height whatever mode the parent uses.
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Same column width that onDraw derives from headRect, written from the full width: at
        // 1080px and density 3, 1080 - 90 - 255 - 90 = 645.
        int maxTextWidth = widthSize - margin * 2 - leftDistance - margin * 2;
        // getRows must run before the formula below, because it refreshes subCount and
        // sumLineSpace.
        int subRow = getRows(maxTextWidth);
        LogUtil.d("txtRows =" + subRow);
        int headHeight = 0;
        int extraHeight = 0;
        int tableCount = listTable.size();
        headHeight = dp2px(25) * tableCount;
        // The 20dp extra is dropped only when there are more than three tables and more than ten
        // estimated rows.
        if (tableCount > 3 && subRow > 10) {
            extraHeight = 0;
        } else {
            extraHeight = dp2px(20);
        }
        // Height is 25dp per header, plus estimated lines times textHeight, plus 2 times margin
        // per row, plus accumulated line spacing, plus the extra. For one table with two one-line
        // rows at density 3: 75 + 2 times textHeight + 180 + 0 + 60.
        heightSize = headHeight + (subRow * textHeight + subCount * margin * 2 + sumLineSpace) + extraHeight;
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Resets both counters before summing, so repeated measure passes do not pile up. Null entries
     * and empty values add no text rows, but they still count in subCount through the list size.
     */
    public int getRows(int maxTextWidth) {
        int rows = 0;
        subCount = 0;
        sumLineSpace = 0;
        for (Table table : listTable) {
            beanList = table.list;
            subCount += beanList.size();
            for (SubTable subTable : beanList) {
                if (subTable != null) {
                    if (!TextUtils.isEmpty(subTable.value)) {
                        rows += getRow1(subTable.value, maxTextWidth);
                    }
                }
            }
        }
        return rows;
    }

    /**
     * Estimates the rows a value takes: one row per maxTextWidth of rendered width, rounded up,
     * plus one per newline. As an example, 500px of text at a 200px width gives 2, then 3. An
     * exact multiple such as 400/200 also becomes 3, because the test is <=. sumLineSpace
     * accumulates here and is reset at the start of getRows.
     */
    public int getRow1(String value, int maxTextWidth) {
        int rows = 1;
        rightPaint.getTextBounds(value, 0, value.length(), bounds);
        int realWidth = bounds.width();
        if (maxTextWidth < realWidth) {
            int result = realWidth / maxTextWidth;
            int temp = maxTextWidth * result;
            if (temp <= realWidth) {
                result += 1;
            }
            rows = result;
        }
        rows += getCountLineBreak(value);
        if (rows > 1) {
            // lineSpace / 2 is integer division. With lineSpace 6px (density 3) it is 3, so a
            // value estimated at 3 rows adds 6.
            sumLineSpace += (lineSpace / 2 * (rows - 1));
        }
        return rows;
    }

    /**
     * Counts newline characters by comparing lengths before and after removing them. For example,
     * a 5-character string with two newlines shrinks to 3 characters, giving 2.
     */
    public int getCountLineBreak(String value) {
        String str = value.replace("\n", "");
        return value.length() - str.length();
    }

    private int sp2px(float spValue) {
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        Resources resources = getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Converts using the system display metrics rather than this view's own resources.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, android.content.res.Resources.getSystem().getDisplayMetrics());
    }
}
