/*
 * Builds a row-of-three image grid from a ready list of URLs, using 60dp tiles with 10dp gaps. It
 * has no separate single-image layout and never changes visibility. fillData copies the list, sets
 * count and requests layout so onMeasure can size the view from count. A tap opens a GalleryDialog
 * on the whole list at the tapped index.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvenex.dialog.GalleryDialog;
import com.garvenex.utils.GlideUitl;

import java.util.ArrayList;
import java.util.List;

public class ImgContainerView1 extends LinearLayout {

    int count = 0;
    ImgCall imgCall;

    List<String> urls = new ArrayList<>();

    public ImgContainerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are count divided by 3, rounded up, so 4 URLs give 2 rows.
        int row = count / 3;
        if (count % 3 != 0) row++;

        int h = dp2px(70);
        // One URL measures 70dp. Otherwise rows are 60dp with 10dp between them, so 4 URLs give
        // 2*60 + 10 = 130dp and an empty list gives 0.
        if (row < 2 && count == 1) {
            h = dp2px(70);
        } else {
            h = row * dp2px(60) + Math.max(row - 1, 0) * dp2px(10);
        }

        setMeasuredDimension(w, h);
    }

    public void fillData(List<String> urls) {
        removeAllViews();
        this.urls.clear();
        // Copies into the view's own list, so later changes to the caller's list do not reach the
        // gallery dialog.
        this.urls.addAll(urls);
        count = this.urls.size();
        requestLayout();
        LinearLayout lay_cenrt = new LinearLayout(getContext());
        LayoutParams params_layout = new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(60));
        LayoutParams params = new LayoutParams(dp2px(60), dp2px(60));
        // The first row is added before the loop, so an empty list still leaves one empty row
        // child.
        addView(lay_cenrt);
        params.rightMargin = dp2px(10);
        for (int i = 0; i < this.urls.size(); i++) {
            ImageView iv = new ImageView(getContext());

            iv.setScaleType(ImageView.ScaleType.CENTER);
            iv.setLayoutParams(params);
            GlideUitl.load(getContext(), this.urls.get(i), iv);
            iv.setOnClickListener(new ImgClick(i, this.urls.get(i)));
            lay_cenrt.addView(iv);
            // Every third tile starts a new row, and the shared params_layout gives each later row
            // a 10dp top margin.
            if ((i + 1) % 3 == 0) {
                lay_cenrt = new LinearLayout(getContext());
                params_layout.topMargin = dp2px(10);
                lay_cenrt.setLayoutParams(params_layout);
                addView(lay_cenrt);
            }
        }

    }

    public void setImgCall(ImgCall imgCall) {
        this.imgCall = imgCall;
    }

    class ImgClick implements View.OnClickListener {
        int index;
        String url;

        public ImgClick(int index) {
            this.index = index;
        }

        public ImgClick(int index, String url) {
            this.index = index;
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            GalleryDialog dialog = new GalleryDialog(getContext(), index, urls);
            dialog.show();
        }
    }

    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    public interface ImgCall {
        void onImgClick(int index);
    }
}
