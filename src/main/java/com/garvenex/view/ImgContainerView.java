/*
 * Parses a JSON array of objects and takes each object's "url" field. The images are laid out in
 * rows of up to three 70dp tiles, or as one 150×120dp image when there is exactly one. onMeasure
 * derives the height from count, which fillData sets before requestLayout, so the two must stay in
 * step. Each tap opens a GalleryDialog on the full URL list at the tapped position, and empty
 * input hides the view.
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
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImgContainerView extends LinearLayout {

    /**
     * Number of parsed URLs and the only input onMeasure uses for the height.
     */
    int count = 0;
    ImgCall imgCall;

    List<String> urls = new ArrayList<>();

    public ImgContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are count divided by 3, rounded up, so 5 URLs give 2 rows.
        int row = count / 3;
        if (count % 3 != 0) row++;

        int h = dp2px(70);
        // A single image gets one 120dp row. Otherwise rows are 70dp with 10dp gaps, so 5 URLs
        // give 2*70 + 10 = 150dp and 0 URLs give 0.
        if (row < 2 && count == 1) {
            h = dp2px(120);
        } else {
            h = row * dp2px(70) + Math.max(row - 1, 0) * dp2px(10);
        }

        setMeasuredDimension(w, h);
    }

    public void fillData(String json) {
        removeAllViews();
        if (TextUtils.isEmpty(json)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Cleared before parsing, so if the text is not a valid JSON array the list stays empty
        // and the view shows no images while still visible.
        urls.clear();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // optJSONObject returns null for elements that are not objects, so those elements
                // are skipped.
                if (obj != null) {
                    urls.add(obj.optString("url"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        count = urls.size();
        requestLayout();
        LinearLayout lay_cenrt = new LinearLayout(getContext());
        // In the single-image case, the 150×120dp image sits in a full-width row 120dp tall,
        // matching the 120dp height in onMeasure.
        if (urls.size() == 1) {
            LayoutParams params = new LayoutParams(dp2px(150), dp2px(120));
            lay_cenrt.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(120)));
            addView(lay_cenrt);
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(params);
            iv.setOnClickListener(new ImgClick(0, urls.get(0)));
            iv.setScaleType(ImageView.ScaleType.CENTER);
            GlideUitl.load(getContext(), urls.get(0), iv);
            lay_cenrt.addView(iv);
        } else {
            LayoutParams params_layout = new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(70));
            // One LayoutParams instance is shared by all tiles, so every tile gets the same 70dp
            // size and 10dp right margin.
            LayoutParams params = new LayoutParams(dp2px(70), dp2px(70));
            addView(lay_cenrt);
            params.rightMargin = dp2px(10);
            for (int i = 0; i < urls.size(); i++) {
                ImageView iv = new ImageView(getContext());

                iv.setScaleType(ImageView.ScaleType.CENTER);
                iv.setLayoutParams(params);
                GlideUitl.load(getContext(), urls.get(i), iv);
                iv.setOnClickListener(new ImgClick(i, urls.get(i)));
                lay_cenrt.addView(iv);
                // After every third tile a new row with a 10dp top margin is started. When the
                // count is a multiple of three, this leaves a final empty row that the measured
                // height does not count.
                if ((i + 1) % 3 == 0) {
                    lay_cenrt = new LinearLayout(getContext());
                    params_layout.topMargin = dp2px(10);
                    lay_cenrt.setLayoutParams(params_layout);
                    addView(lay_cenrt);
                }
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
            // Opens the gallery on the whole current urls list, starting at this tile's index.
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
