/*
 * A horizontal, centred row of dot images marking the current page. initPointer rebuilds the row
 * with the first dot highlighted, and setCurrentPosition recolours the dots. setCurrentPosition
 * reads the array that initPointer creates, so initPointer must run first.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;

public class PointIndicatorView extends LinearLayout {
    private ImageView[] imageViews;
    Context context;

    public PointIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }
    /**
     * Removes earlier dots before building size new ones; a size of 0 leaves the row empty.
     */
    public void initPointer( int size) {
        removeAllViews();
        imageViews = new ImageView[size];//小圆点的集合
        //创建布局参数
        int v = ScreenUtil.dp2px(10);
        // Each dot is 10dp square with a 5dp left gap.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(v, v);
        //设置小圆点左右之间的间隔
        layoutParams.leftMargin = ScreenUtil.dp2px(5);
        //循环创建小圆点
        for (int i = 0; i < imageViews.length; i++) {
            ImageView mImageView = new ImageView(context);
            //设置小圆点的大小
            if (i == imageViews.length-1){
                layoutParams.rightMargin = ScreenUtil.dp2px(5);
            }
            mImageView.setLayoutParams(layoutParams);
            //设置显示的图片
            imageViews[i] = mImageView;
            if (i == 0) {
                //默认是第一张图片是点亮的
                imageViews[i].setBackgroundResource(R.drawable.blue_circle_select);
            } else {
                //其他的图片都是暗色的
                imageViews[i].setBackgroundResource(R.drawable.white_circle_unselect);
            }
            //将小圆点添加到当前布局中
            this.addView(imageViews[i]);
        }
    }
    public void setCurrentPosition(int position) {

        // position must lie in 0..size-1 or the array access throws. The selected dot is lit and
        // every other dot is dimmed.
        for (int i = 0; i < imageViews.length; i++) {
            //点亮当前位置的小圆点
            imageViews[position].setBackgroundResource(R.drawable.blue_circle_select);
            if (position != i) {
                //其他的图片都是暗色的
                imageViews[i].setBackgroundResource(R.drawable.white_circle_unselect);
            }
        }
    }
}
