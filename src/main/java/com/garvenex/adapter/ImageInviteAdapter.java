/*
 * Pages through invite posters, each drawing a code bitmap, a background, the inviter's avatar and
 * a line with the inviter's name. A tap on a non-editable poster reports its position to CallItem.
 * A tap on an editable one opens a PhotoDialog cropped to the poster's proportions; the compressed
 * photo's path is then written into that bean and shown by refreshing the adapter. modifyData
 * links the tap to the later compress callback.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.bean.InviteImageBean;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.CodeImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageInviteAdapter extends RecyclerView.Adapter<ImageInviteAdapter.BannerViewHolder> {
    List<InviteImageBean> list;
    Context context;
    CallItem call;
    /**
     * Each inflated page view is appended here and this adapter never removes any, so it holds one
     * entry per created holder, not per item.
     */
    public List<View> viewList = new ArrayList<>();

    public ImageInviteAdapter(List<InviteImageBean> list) {
        this.list = list;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for image loads and for the Activity cast when the photo dialog opens.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_share_invite, parent, false);
        BannerViewHolder holder = new BannerViewHolder(view);
        viewList.add(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        InviteImageBean imgBean = list.get(position);
        holder.imageView.setBitmap(imgBean.bitmap);
        // Editable posters listen on the background image only, through ImgCall.
        if (imgBean.isEdit) {
            holder.ivBg.setOnClickListener(new ImgCall(imgBean));
            // A chosen photo replaces the default background and shows the modify notice; without
            // one, the bean's resource id is drawn.
            if (!TextUtils.isEmpty(imgBean.imgUrl)) {
                GlideUitl.load(context, imgBean.imgUrl, holder.ivBg);
                holder.modifyWarnView.setVisibility(View.VISIBLE);
            } else {
                holder.ivBg.setImageResource(imgBean.imgId);
                holder.modifyWarnView.setVisibility(View.GONE);
            }
        } else {
            holder.ivBg.setImageResource(imgBean.imgId);
            holder.modifyWarnView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new Call(position));
        }
        GlideUitl.load(context, imgBean.headUrl, holder.headerView);
        holder.nickView.setText(imgBean.name + " 向你推荐好工网");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        CodeImageView imageView;
        ImageView ivBg;
        TextView nickView, modifyWarnView;
        ImageView headerView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_code);
            ivBg = view.findViewById(R.id.iv_invite1);
            headerView = view.findViewById(R.id.iv_header);
            nickView = view.findViewById(R.id.tv_nick);
            modifyWarnView = view.findViewById(R.id.tv_modify_warn);
        }
    }

    /**
     * Stores the compressed file path on the poster that was last tapped and refreshes the
     * pages so the new image shows at once.
     */
    PhotoDialog.CallBack callBack = new PhotoDialog.CallBack() {
        @Override
        public void onCompress(File file) {
            modifyData.imgUrl = file.getAbsolutePath();
            notifyDataSetChanged();
        }
    };
    /**
     * Set by ImgCall before the dialog opens and read when the photo arrives, so the result goes
     * to the poster tapped last.
     */
    InviteImageBean modifyData;

    class Call implements View.OnClickListener {
        int position;

        public Call(int index) {
            this.position = index;
        }

        @Override
        public void onClick(View v) {
            if (call != null) {
                call.onItemCLick(position);
            }
        }
    }

    class ImgCall implements View.OnClickListener {
        InviteImageBean data;

        public ImgCall(InviteImageBean data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if (call != null) {
                // Reports the last index, not this poster's own position.
                call.onItemCLick(list.size() - 1);
            }
            modifyData = data;
            PhotoDialog photoDialog = new PhotoDialog((Activity) context);
            // Example: on a 1080 px wide screen where 56 dp is 168 px, the crop is 912 px wide and
            // (int)(912 / 0.7) = 1302 px high, a width-to-height ratio of 0.7.
            int screenWidth = ScreenUtil.getScreenWidth(context) * 1;
            int screenWidthNew = screenWidth - ScreenUtil.dp2px(56);
            screenWidth = screenWidthNew;
            int screenHeight = (int) (screenWidth / 0.7);
            photoDialog.cropSquare(screenWidth, screenHeight);
            photoDialog.limitCount = 1;
            // The shared callback writes the result into modifyData.
            photoDialog.callBack = callBack;
            photoDialog.show();
        }
    }

    public void setCall(CallItem call) {
        this.call = call;
    }

    public interface CallItem {
        public void onItemCLick(int index);
    }
}
