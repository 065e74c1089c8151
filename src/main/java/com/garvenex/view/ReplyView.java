/*
 * Draws a comment thread as rows of text: a blue commenter name, optionally the reply word and the
 * blue name of the person replied to, then the black content, wrapping long content across lines.
 * onMeasure sizes the view from an estimated line count and, in the same pass, fills ids with one
 * entry per tappable region. The first onDraw after that records matching hit rectangles in
 * rectList in the same order. A touch-down finds the rectangle under the finger and reports either
 * a comment or a user through Callback. fillData replaces the data and requests a new layout so
 * both lists are rebuilt.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garvenex.bean.CircleCopywritingCommentListRBOList;

import java.util.ArrayList;
import java.util.List;

public class ReplyView extends View {

    /**
     * paint draws names in blue and is switched to black for content during drawing; replyPaint
     * draws the reply word in its own color.
     */
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint replyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect bounds = new Rect();
    int width=0;
    String reply="回复";
    /**
     * startX and startY are the left and top margins; x and y are the pen position, reset at the
     * start of each onDraw and each row.
     */
    float startX = dp2px(10);
    float startY = dp2px(10);
    float x = startX;
    float y = 0;
    String first;
    String second;
    String content;
    String data;
    /**
     * Receives the measured width of the text that breakText fits; the value is not read.
     */
    float[] cutWidth = new float[1];
    int blue = Color.parseColor("#617AC5");
    int black = Color.parseColor("#333333");
    /**
     * Width allowed for every wrapped content line, set just before breakDraw.
     */
    float maxTextWidth;
    RectF rect;
    /**
     * Hit areas in draw order; index i pairs with ids.get(i).
     */
    List<RectF> rectList = new ArrayList<>();
    /**
     * Number of tappable entries expected. onDraw adds rects only until rectList reaches this
     * size, so later redraws do not append duplicates.
     */
    int count = 0;
    int offset = dp2px(5);
    List<CircleCopywritingCommentListRBOList> commentList = new ArrayList<>();
    /**
     * Click targets built during measure. Each comment gets a commenter entry, then a passive-user
     * entry when both a passive id and a passive nickname exist, then the comment itself.
     */
    List<CircleCopywritingCommentListRBOList> ids = new ArrayList<>();
    /**
     * Height of the reply word at 14dp, used as the line height in getTextSumHeight.
     */
    int txtHeight = 0;
    public ReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(blue);
        replyPaint.setColor(Color.parseColor("#8D92A1"));
        paint.setTextSize(dp2px(14));
        replyPaint.setTextSize(dp2px(14));
        linePaint.setColor(blue);
        linePaint.setStyle(Paint.Style.STROKE);
        paint.getTextBounds(reply, 0, reply.length(), bounds);
        txtHeight = bounds.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


         paint.setColor(blue);
        x=startX;
        // The first baseline sits one text height below startY, using the height currently held in
        // the shared bounds.
        y=startY+ bounds.height();

        for (CircleCopywritingCommentListRBOList listBean : commentList) {
            first = subStr(listBean.getNickName());
            second = subStr(listBean.getPassiveNickName());
            content = ": " + listBean.getContent();
            // Entries with no nickname are skipped; getTextSumHeight skips them as well.
            if(TextUtils.isEmpty(first)){
                continue;
            }
            paint.setColor(blue);
            canvas.drawText(first,x,y,paint);
            paint.getTextBounds(first, 0, first.length(), bounds);
            if(rectList.size() != count){
                rect = new RectF();
                // The hit area runs from the top of the name to one third of its height below the
                // baseline, plus 5dp of slack on the right.
                rect.set(x,y-bounds.height(),x+bounds.width()+offset,y+bounds.height()/3f);
                rectList.add(rect);
            }

            x += bounds.width();
            if(!TextUtils.isEmpty(second)) {
                canvas.drawText(reply, x, y, replyPaint);
                paint.getTextBounds(reply, 0, reply.length(), bounds);
                x += bounds.width();
                canvas.drawText(second, x, y, paint);
                paint.getTextBounds(second, 0, second.length(), bounds);

                if(rectList.size() != count){
                    rect = new RectF();
                    rect.set(x,y-bounds.height(),x+bounds.width()+offset,y+bounds.height()/3f);
                    rectList.add(rect);
                }

                x += bounds.width();
            }


            // Space left on this row after the names, measured before the 5dp gap is added.
            float textWidth = (width - x);
            paint.setColor(black);
            paint.getTextBounds(content, 0, content.length(), bounds);
            x += dp2px(5);
            float topY = y - bounds.height();
            // Content that fits finishes the row and moves down 20dp. Otherwise breakDraw wraps
            // it, advancing y itself and resetting x to startX.
            if(x + bounds.width() < width){
                canvas.drawText(content, x, y, paint);
                y += dp2px(20);
            }else{
                maxTextWidth = textWidth - dp2px(5);
                breakDraw(canvas, content);
            }
            if(rectList.size() != count){
                rect = new RectF();
                // The content hit area spans from the top of the content to y after drawing, so
                // wrapped content gets a tall rectangle.
                rect.set(x,topY,x+bounds.width()+offset,y);
                rectList.add(rect);
            }
            x=startX;
        }
    }

    /**
     * Returns "" for empty input and keeps only the last 7 characters of names longer than 8. For
     * example, a 10-character name keeps characters 4 to 10, while an 8-character name is
     * unchanged.
     */
    public String subStr(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }
        if(str.length() > 8){
            str = str.substring(str.length() - 7);
        }
        return str;
    }

    /**
     * Each pass draws as much as breakText fits into maxTextWidth, and at least one char, so
     * start always advances. Lines step by the content height plus 4dp.
     */
    public int breakDraw(Canvas canvas, String text) {
        int start = 0;
        int length = text.length();
        while (start < length) {
            // This local count shadows the field and holds only the number of characters fitted on
            // this line.
            int count = paint.breakText(text,
                    start,
                    length,
                    true,
                    maxTextWidth,
                    cutWidth);
            count = Math.max(count, 1);
            int end = count + start;
            canvas.drawText(text, start, end, x, y, paint);
            start = end;
            y += bounds.height() + dp2px(4);
            x = startX;
        }
        // Always returns 0; onDraw ignores the result.
        return 0;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width must be set before getTextSumHeight runs, because it divides by width minus both
        // margins.
        width=MeasureSpec.getSize(widthMeasureSpec);
        // startY is added on top of the padding that getTextSumHeight already includes.
        int height = (int)startY + getTextSumHeight();
        setMeasuredDimension(width, height);
    }


    /**
     * A null list hides the view and keeps the old data. Otherwise the data is replaced, stale hit
     * areas are dropped and a layout is requested, so onMeasure rebuilds ids and count.
     */
    public void fillData(List<CircleCopywritingCommentListRBOList> commentList){
        if(commentList != null){
            this.commentList.clear();
            rectList.clear();
            this.commentList.addAll(commentList);
            this.count = this.commentList.size();
            requestLayout();
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
    }

    /**
     * Estimates height without drawing. Each comment's measured text is cut into rows of width
     * minus 20dp, rounding up; names prefer getName and getPassiveName over shortened nicknames.
     * It also rebuilds ids and count, so it must run before the draw that fills rectList.
     */
    public int getTextSumHeight(){

        if(commentList == null || commentList.size() == 0){
            return 0;
        }
        ids.clear();
        rectList.clear();
        int lineSum = 0;
        int space = dp2px(6);
        count = 0;
        for (CircleCopywritingCommentListRBOList listBean : commentList) {
            first = TextUtils.isEmpty(listBean.getName()) ? subStr(listBean.getNickName()) : listBean.getName();
            if (TextUtils.isEmpty(listBean.getPassiveUserId())) {
                data = first + listBean.getContent();
            } else {
                String second = TextUtils.isEmpty(listBean.getPassiveName()) ? subStr(listBean.getPassiveNickName()) : listBean.getPassiveName();
                data = first + reply + second + listBean.getContent();
            }
            if(TextUtils.isEmpty(data) || TextUtils.isEmpty(listBean.getNickName())){
                continue;
            }
            ids.add(new CircleCopywritingCommentListRBOList(listBean.getUserId()));
            count++;
            if (!TextUtils.isEmpty(listBean.getPassiveUserId()) && !TextUtils.isEmpty(listBean.getPassiveNickName())) {

                ids.add(new CircleCopywritingCommentListRBOList(listBean.getPassiveUserId(),""));
                count++;
            }
            CircleCopywritingCommentListRBOList ids2 = new CircleCopywritingCommentListRBOList(listBean.getId(),listBean.getCircleCopywritingId(),listBean.getUserId());
            ids2.setName(first);
            ids.add(ids2);
            count++;
            paint.getTextBounds(data, 0, data.length(), bounds);
            int dataWidth = bounds.width();
            int maxWidth = width - (int)startX * 2;
            // Ceiling division. With maxWidth 300, a width of 650 gives 2 plus 1 = 3 lines, 600
            // gives exactly 2, and 100 gives 0, which the next check raises to 1.
            int lineNum = dataWidth / maxWidth;
            if (dataWidth > maxWidth && dataWidth % maxWidth != 0) {
                lineNum += 1;
            }
            if(dataWidth < maxWidth && lineNum == 0){
                lineNum = 1;
            }
            lineSum += lineNum;
        }
        // Each line takes the reply-word height plus 6dp. A single line gets half of startY as
        // padding; more lines get the full startY.
        int textHeight = lineSum * txtHeight + space * lineSum;
        if(lineSum > 1) {
            return (int) (textHeight + startY);
        }else{
            return (int) (textHeight + startY / 2f);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float rX = event.getX();
            float rY = event.getY();
            isClick(rX, rY);
        }
        // Only ACTION_DOWN is checked and isClick's result is not returned, so the default View
        // handling decides whether later events arrive.
        return super.onTouchEvent(event);
    }

    /**
     * Returns at the first rectangle containing the point, with left and top inclusive. An entry
     * with an id reports the comment; an entry without one reports a user, using userId or, when
     * that is empty, passiveUserId.
     */
    boolean isClick(float rX, float rY) {
        for (int i = 0; i < rectList.size(); i++) {
            RectF recF = rectList.get(i);
            boolean isClickX = rX >= recF.left && rX < recF.right;
            boolean isClickY = rY >= recF.top && rY < recF.bottom;
            if (isClickX && isClickY) {
                if (callback != null) {
                    CircleCopywritingCommentListRBOList ids2 = ids.get(i);
                    if(!TextUtils.isEmpty(ids2.getId())){
                        callback.onCommentClick(ids2.getId(), ids2.getCircleCopywritingId(), ids2.getUserId(), ids2.getName());
                    }else {
                        String userId = TextUtils.isEmpty(ids2.getUserId()) ? ids2.getPassiveUserId() : ids2.getUserId();
                        callback.onUserClick(userId);
                    }
                }
                return true;
            }
        }
        return false;
    }

    private int sp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }


    Callback callback;

    /**
     * Receives taps: onCommentClick gets the fields copied into the comment entry during measure,
     * and onUserClick gets a user id.
     */
    public interface Callback{
        void onCommentClick(String id,String circleCopywritingId,String userId,String name);
        void onUserClick(String userId);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
