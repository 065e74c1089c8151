/*
 * Feeds a banner carousel with full-size images and decides what a tap opens. Each advert's image
 * field holds JSON, from which getImageUrl takes the first url. A tap opens the advert's skip
 * address when it begins with "http"; with no skip address it asks UserController for the advert
 * details and, on success, opens their content as a web page under the advert title.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.bean.AdvertBean;
import com.garvenex.bean.AdvertInfoBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeBannerAdapter extends BannerAdapter<AdvertBean, HomeBannerAdapter.BannerViewHolder> {
    /**
     * Taken from the parent in onCreateHolder, so loads and navigation use the carousel's context.
     */
    Context context;
    UserController controller = new UserController();

    public HomeBannerAdapter(List<AdvertBean> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片载体可以随意替换
        ImageView iv = new ImageView(parent.getContext());
        context = parent.getContext();
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(iv);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AdvertBean data, int position, int size) {
        GlideUitl.load(context, getImageUrl(data.getImgUrl()), holder.imageView);
        holder.imageView.setOnClickListener(new ImageClick(data));
    }

    /**
     * Expects a JSON array string and takes the "url" of its first object. Malformed JSON or an
     * empty array gives an empty string.
     */
    public String getImageUrl(String imgUrl) {
        try {
            JSONArray array = new JSONArray(imgUrl);
            // optJSONObject gives null for a first element that is not an object, which also falls
            // through to "".
            if (array.optJSONObject(0) != null) {
                return array.optJSONObject(0).optString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    class ImageClick implements View.OnClickListener {
        AdvertBean data;

        public ImageClick(AdvertBean data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // An empty skip address means the page comes from the server, through the shared
            // callback below.
            if (TextUtils.isEmpty(data.getSkipUrl())) {
                controller.getAdvertInfo(data.getSysAdvertisingDataId(), callback);
            } else {
                // A non-empty address that does not start with "http" opens nothing.
                if (data.getSkipUrl().startsWith("http")) {
                    AppUtils.jumpToSecondPage(context, data.getSkipUrl());
                }
            }
        }
    }

    /**
     * Shared by every banner tap and reads the adapter's context when the reply arrives. Blank
     * content opens nothing, and errors are dropped.
     */
    ResponseCallback<AdvertInfoBean> callback = new ResponseCallback<AdvertInfoBean>() {
        @Override
        public void onSuccess(AdvertInfoBean advertInfoBean) {
            if (TextUtils.isEmpty(advertInfoBean.getContent())) {
                return;
            }
            AppUtils.jumpWebPage(context, advertInfoBean.getContent(), advertInfoBean.getTitle());
        }

        @Override
        public void onError(String msg) {

        }
    };

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
