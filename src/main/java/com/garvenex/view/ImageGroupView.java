/*
 * Shows a vertical grid of images built from a ';'-separated URL string. fillData splits the
 * string and clears the old rows, then initData calls addData3 repeatedly. Each call adds one
 * horizontal row of up to three bordered tiles and moves the shared index forward by three.
 * rowCount is then taken from the child count and sets the height in onMeasure at 105dp per row.
 * Tapping a tile opens a GalleryDialog for that tile's URL.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvenex.R;
import com.garvenex.dialog.GalleryDialog;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

public class ImageGroupView extends LinearLayout {

    Context context;
    /**
     * Position of the next URL to place; initData resets it to 0 and each row moves it forward by
     * 3.
     */
    int index = 0;
    int rowCount = 1;


    public ImageGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * Adds at least one row even for an empty array, because a row is added before the bounds
     * check. Example: 7 URLs give rows of 3, 3 and 1 as index goes 0, 3, 6, 9, and the loop stops
     * at 9 >= 7.
     */
    public void initData(String[] imgs) {

        index = 0;
        boolean hasNext = true;
        while (hasNext) {
            addData3(imgs);
            if (index >= imgs.length)
                hasNext = false;
        }


    }

    private void addData3(String[] imgs) {
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);


        // The i < imgs.length check lets the last row hold fewer than three tiles.
        for (int i = index; i < index + 3; i++) {

            if (i < imgs.length) {
                String url = imgs[i];
                ImageView iv = getImageView();
                iv.setOnClickListener(new ImageClick(url));
                GlideUitl.load(context, url, iv);
                linearLayout.addView(iv);


            }
        }
        addView(linearLayout);
        index = index + 3;
    }


    public ImageView getImageView() {
        ImageView iv = new ImageView(context);
        // A 103dp square tile, which fits inside the 105dp per-row height used by onMeasure.
        int height = dp2px(context, 103);
        int width = dp2px(context, 103);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.rightMargin = dp2px(context, 10);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        iv.setLayoutParams(params);

        int p = dp2px(context, 1);
        int p1 = dp2px(context, 4);
        iv.setPadding(p, p1, p, p1);

        iv.setBackgroundResource(R.drawable.shape_image_stroke);
        return iv;
    }

    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int itemHeight = dp2px(context, 105);
        // The height ignores the spec and is fixed at 105dp times rowCount, so 3 rows give 315dp.
        setMeasuredDimension(widthMeasureSpec, itemHeight * rowCount);
    }

    public void fillData(String str) {
        // Empty input returns before removeAllViews, so the previously shown images stay.
        if (TextUtils.isEmpty(str)) return;

        String[] imgs = str.split(";");
        if (imgs == null || imgs.length <= 0) {
            return;
        }
        rowCount = 1;
        removeAllViews();
        initData(imgs);
        // Must run after initData so the measured height matches the rows actually added.
        rowCount = getChildCount();
    }

    class ImageClick implements OnClickListener {
        String url = "";

        public ImageClick(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            new GalleryDialog(context, url).show();
        }
    }


}
