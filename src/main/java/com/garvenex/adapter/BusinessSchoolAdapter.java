/*
 * Lists business-school items in two row layouts chosen by item type, filling in a cover image,
 * title and formatted start time. A tap first reports the tutorial as read through
 * PositionController. It then opens the item's own details URL, or a page built from
 * Config.SCHOOL_DETAIL and the id when no details URL is set.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.BusinessSchool;
import com.garvenex.config.Config;
import com.garvenex.controller.PositionController;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessSchoolAdapter extends BaseMultiItemQuickAdapter<BusinessSchool, BaseViewHolder> {

    /**
     * Used as the Glide context in convert and as the launching context on click, so setActivity
     * must run before rows bind.
     */
    Activity activity;
    PositionController controller= new PositionController();
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public BusinessSchoolAdapter(List<BusinessSchool> data) {
        super(data);
        // Each BusinessSchool must report news_type or notify_type, since these are the two
        // layouts registered here.
        super.addItemType(BusinessSchool.news_type, R.layout.item_business_school);
        super.addItemType(BusinessSchool.notify_type, R.layout.item_business_notify);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessSchool item) {
        if (item.getItemType()==BusinessSchool.news_type){
            ImageView view = holder.getView(R.id.iv_img);
            GlideUitl.load(activity, item.getCoverUrl(), view);
            holder.setText(R.id.tv_new_title,item.getTutorialTitle());
        }else {
            ImageView view = holder.getView(R.id.iv_img);
            GlideUitl.load(activity, item.getCoverUrl(), view);
            holder.setText(R.id.tv_new_title,item.getTutorialTitle());

        }
        holder.setText(R.id.tv_time, DateUtils.formatTimeStamp(item.getShowStartTime(), "yyyy-MM-dd HH:mm"));
        // The item rides on the row's tag, so the Listener can recover it on click without holding
        // a reference.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new Listener());

    }
    class Listener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            BusinessSchool item = (BusinessSchool) v.getTag();
            JSONObject jsonObject= new JSONObject();
            try {
                jsonObject.put("messageTutorialId",item.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The read report is sent before navigation, with null as its second argument.
            controller.readTurorial(jsonObject,null);
            String url =  "";
            if (!TextUtils.isEmpty(item.getDetailsUrl())){
                url = item.getDetailsUrl();
            }else {
                // For example, id 42 with an empty details URL gives SCHOOL_DETAIL + "?id=42".
                url = Config.SCHOOL_DETAIL+"?id="+item.getId();
            }

            AppUtils.jumpToSecondPage(activity,url,"商学院详情");
        }
    }
}
