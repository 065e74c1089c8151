/*
 * Shows a horizontally scrolling strip of 80×48dp image tiles held in one LinearLayout, the single
 * child of this HorizontalScrollView. The list overload rebuilds the strip from a copy of the
 * URLs. The JSON overload parses an array of strings, sets visibility, then delegates to the list
 * overload. The height is pinned to 48dp whatever the parent offers, and a tap opens a
 * GalleryDialog on the whole list at the tapped index.
 */
package com.garvenex.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvenex.dialog.GalleryDialog;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ImgHorizontalContainerView extends HorizontalScrollView {

    int count = 0;
    ImgCall imgCall;
    LinearLayout root;


    List<String> urls = new ArrayList<>();

    /**
     * Computed at field initialisation from system display metrics, so it is ready before the
     * constructor body runs.
     */
    int height = dp2px(48);

    public ImgHorizontalContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The strip container; fillData only clears and refills this child, never the scroll view
        // itself.
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        addView(root);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Width comes from the spec and height from the 48dp field.
        setMeasuredDimension(w, height);
    }


    public void fillData(List<String> urls) {
        root.removeAllViews();
        // Replaced by a fresh copy, so later changes to the caller's list do not reach the
        // gallery.
        this.urls = new ArrayList<>(urls);
        count = this.urls.size();
        // One shared params object gives every tile the same size and a 10dp gap on its right.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp2px(80), dp2px(48));
        params.rightMargin = dp2px(10);

        for (int i = 0; i < this.urls.size(); i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER);
            iv.setLayoutParams(params);
            GlideUitl.load(getContext(), this.urls.get(i), iv);
            iv.setOnClickListener(new ImgClick(i, this.urls.get(i)));
            root.addView(iv);
        }

    }

    public void fillData(String json) {
        // Empty input hides the view and returns before the strip is cleared.
        if (TextUtils.isEmpty(json)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        List<String> list = new ArrayList<>();
        try {
            // If the text is not a valid JSON array, the exception is printed and the strip is
            // rebuilt empty while the view stays visible.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Each array element is read as a plain string URL, not as an object.
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        fillData(list);
    }

    public void setImgCall(ImgCall imgCall) {
        this.imgCall = imgCall;
    }

    class ImgClick implements View.OnClickListener {
        int index;
        String url;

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
