/*
 * Draws a fixed-size rounded pill holding a one-line label followed by a small arrow bitmap. Its
 * size comes from its own width and height fields rather than from the parent's measure specs.
 * Setters change the label, width, text color or arrow bitmap. changeStyle picks blue text with
 * the focus arrow, or the default color with the normal arrow, by matching the label against
 * grayColorStr. onDraw shortens the label when it would crowd the arrow, and width changes must go
 * through setWidth so the background rect and measured size stay in step.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garvenex.R;
import com.garvenex.utils.TextUtils;

public class RectTextView extends View {


    Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default label shown until a setter replaces it; onDraw calls label.length(), so it must not
     * be null.
     */
    public String label="入职日期";
    Rect bounds=new Rect();
    RectF rectF;
    int width;
    int height;
    Bitmap normalBitmap;
    Bitmap focusBitmap;
    Bitmap bitmap;
    /**
     * changeStyle searches this string for the whole label, its first two characters or its last
     * two; a match anywhere selects the default style.
     */
    String grayColorStr = "全部，供应，入职，不限,日期,用工，门店，公司,合同";

    public RectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setColor(Color.parseColor("#F3F5F8"));
        paint.setStyle(Paint.Style.FILL);



        textPaint.setTextSize(dp2px(13));
        textPaint.setColor(context.getResources().getColor(R.color.color_565566));
        width=dp2px(132);
        height=dp2px(28);
        normalBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_filter_down);
        focusBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_filter_down_focus);
        // Background shape. With the 28dp height and the 14dp corner radius used in onDraw, both
        // ends are full semicircles.
        rectF=new RectF(dp2px(0),0,width,height);
        bitmap=normalBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setWidth(int width) {
        this.width = width;
        rectF.set(0,0,width,height);
        requestLayout();
    }

    /**
     * Stores the label without invalidating, so it shows only on the next redraw; setRefreshText
     * and setChangeText also trigger one.
     */
    public void setText(String label){
        this.label=label;
    }


    public void setRefreshText(String label){
        this.label=label;
        invalidate();
    }

    public void setChangeText(String label){
        this.label=label;
        changeStyle();
    }

    /**
     * Labels longer than two characters contribute their first two characters, and labels of four
     * or more also their last two. If the whole label, that prefix or that suffix occurs in
     * grayColorStr, the default color and arrow are used; otherwise blue text and the focus arrow.
     * An empty label also gets the default style, because indexOf of an empty string returns 0.
     */
    public void changeStyle(){

        String preTag = "";
        String lastTag = "";
        if(!TextUtils.isEmpty(label) && label.length()>2){
            preTag = label.substring(0, 2);
            int length = label.length();
            if (length >= 4) {
                lastTag = label.substring(length - 2, length);
            }
        }
        if((grayColorStr.indexOf(label) < 0 ) &&
                (TextUtils.isEmpty(preTag) ||  grayColorStr.indexOf(preTag) < 0) &&
                (TextUtils.isEmpty(lastTag) ||  grayColorStr.indexOf(lastTag) < 0)
        ){
            textPaint.setColor(getContext().getResources().getColor(R.color.blue_color));
            bitmap=focusBitmap;
        }else{
            textPaint.setColor(getContext().getResources().getColor(R.color.color_565566));
            bitmap=normalBitmap;
        }
        invalidate();
    }

    /**
     * Sets the text color from a resource id but does not invalidate.
     */
    public void setTextColor(int id){
        textPaint.setColor(getContext().getResources().getColor(id));
    }

    public void changeBlue(){

        textPaint.setColor(getContext().getResources().getColor(R.color.blue_color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(rectF, dp2px(14), dp2px(14), paint);
        textPaint.getTextBounds(label,0,label.length(),bounds);


        float cx=0;
        // Shortens when the text is wider than the pill minus the arrow width and 30dp of padding.
        // For example, at 132dp wide with a 12dp-wide arrow, text over 90dp keeps the first half
        // of its characters plus "...".
        if(bounds.width()>rectF.width()-bitmap.getWidth()-dp2px(30)){



           String str=this.label.substring(0,this.label.length()/2)+"...";
            textPaint.getTextBounds(str,0,str.length(),bounds);
             // Centers the text plus two arrow widths horizontally. Subtracting bounds.centerY
             // from the rect center puts the middle of the glyphs on the pill's center line.
             cx=(width-bounds.width()-bitmap.getWidth()*2)/2;
            canvas.drawText(str,cx,rectF.centerY()- bounds.centerY(),textPaint);
        }else{
            cx=(width-bounds.width()-bitmap.getWidth()*2)/2;
            canvas.drawText(label,cx,rectF.centerY()- bounds.centerY(),textPaint);

        }

        // The arrow starts one arrow width after the end of the text, so it fills the second arrow
        // width reserved in cx, and it is centered vertically.
        canvas.drawBitmap( bitmap, cx + + bounds.width()+bitmap.getWidth(),  rectF.centerY()-bitmap.getHeight() / 2, null);
    }


    public void setGrayStyle(){
        // Replaces the arrow with a separately decoded gray one; setNormalStyle or changeStyle
        // switch back to the cached bitmaps.
        bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.ic_down_gray);
        textPaint.setColor(getContext().getResources().getColor(R.color.color_bc));
        invalidate();
    }

    public void setNormalStyle(){
        bitmap= normalBitmap;
        textPaint.setColor(getContext().getResources().getColor(R.color.color_33));
        invalidate();
    }


    /**
     * Converts using the system display metrics and truncates toward zero.
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's specs and reports the fixed width and height, so only setWidth can
        // resize this view.
        setMeasuredDimension(width,height);

    }
}
