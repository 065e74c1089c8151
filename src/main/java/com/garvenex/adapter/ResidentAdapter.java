/*
 * Shows ResidentBean rows with a selection circle, a photo, a name and a count line, and tracks
 * one selected resident. Tapping a row clears isSelect on every item, sets it on the tapped one
 * and redraws all rows; convert then records the selected item in selectResident. When
 * stationFactorySum is above zero, the count text turns blue and becomes clickable. Its
 * CountListener stores the resident in mbean, and requertData asks PositionController for that
 * user's stations. listCallback then opens a BottomResidentMenu with the list. context must be an
 * Activity, because the callback casts it.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.ResidentBean;
import com.garvenex.bean.StationBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.BottomResidentMenu;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class ResidentAdapter extends BaseQuickAdapter<ResidentBean,BaseViewHolder> {
    public String factoryId;
    public Context context;
    public ResidentBean selectResident;
    public ResidentAdapter(List<ResidentBean> data) {
        super(R.layout.item_resident_layout, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ResidentBean item) {
       // selectResident is assigned only while a selected row is being bound, so it reflects the
       // selection once that row has been drawn. Deselecting every item does not reset it.
       if(item.isSelect){
           helper.setBackgroundRes(R.id.view_circle,R.drawable.shape_circle_blue);
           selectResident = item;
       }else {
           helper.setBackgroundRes(R.id.view_circle,R.drawable.shape_circle_white);
       }
       ImageView iv = helper.getView(R.id.iv_header_photo);
        GlideUitl.load(context, item.headImgUrl,iv);
        helper.setText(R.id.tv_name,item.name);
        // The label shows stationJobSum, while the click condition below tests stationFactorySum.
        helper.setText(R.id.tv_resident_count,"驻厂: "+item.stationJobSum+"家");
        SelectListener listener = new SelectListener(item);
        helper.itemView.setOnClickListener(listener);
        if(item.stationFactorySum>0) {
            helper.setOnClickListener(R.id.tv_resident_count, new CountListener(item));
            helper.setTextColor(R.id.tv_resident_count,context.getResources().getColor(R.color.blue_color));
        }else {
            // Clearing the child listener matters for a recycled row that was clickable for an
            // earlier item.
            helper.setOnClickListener(R.id.tv_resident_count, null);
            helper.setTextColor(R.id.tv_resident_count,context.getResources().getColor(R.color.color_565566));
        }


    }

    //查询驻厂信息
    PositionController controller = new PositionController();
    /**
     * mbean carries the tapped resident from CountListener to requertData and on to the
     * asynchronous reply. A second tap before the reply replaces it, so the menu is filled with
     * the latest resident.
     */
    ResidentBean mbean;
    ResponseListCallback<StationBean> listCallback = new ResponseListCallback<StationBean>() {
        @Override
        public void onSuccess(List<StationBean> list) {
            // The menu is put in bind mode and shown, and only then filled with the stations and
            // the resident. onError is empty, so a failed query opens no menu.
            BottomResidentMenu menu = new BottomResidentMenu((Activity) context);
            menu.isBind = true;
            menu.show();
            menu.setListStation(list);
            menu.fillData(mbean);
        }

        @Override
        public void onError(String err) {

        }
    };

    public void requertData(){

        HttpParams params = new HttpParams();
        params.put("userId",mbean.userId);
        // Only the first page is requested, with at most 100 stations.
        params.put("pageNum",1);
        params.put("pageSize",100);

        controller.queryStationManage(params,listCallback);
    }

    class CountListener implements View.OnClickListener {
        ResidentBean residentBean ;

        public CountListener(ResidentBean residentBean) {
            this.residentBean = residentBean;
        }

        @Override
        public void onClick(View view) {
            mbean = residentBean;
            requertData();

        }
    }

    class SelectListener implements View.OnClickListener {
        ResidentBean item ;

        public SelectListener(ResidentBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // Every flag is cleared first so at most one item stays selected. A full redraw
            // follows because the position of the previously selected row is not kept.
            List<ResidentBean> residentBeanList = getData();
            for (ResidentBean residentBean:residentBeanList){
                residentBean.isSelect = false;
            }
            item.isSelect = true;
            notifyDataSetChanged();
        }
    }
}
