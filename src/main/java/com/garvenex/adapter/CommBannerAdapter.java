/*
 * Feeds image URLs to a banner, one page per URL, each a full-size, center-cropped ImageView
 * loaded through GlideUitl with R.drawable.banner_normal passed alongside the URL.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.utils.GlideUitl;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CommBannerAdapter extends BannerAdapter<String, CommBannerAdapter.BannerViewHolder> {


    public CommBannerAdapter(List<String> mDatas) {
        super(mDatas);
    }
    /**
     * Captured from the parent in onCreateHolder and reused by onBindView, which works because a
     * holder has to exist before it can be bound.
     */
    Context context;
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        context =parent.getContext();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims the overflow, so images with a different aspect
        // ratio are not letterboxed.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {

        GlideUitl.load(context, data, R.drawable.banner_normal, holder.imageView);
    }


}
