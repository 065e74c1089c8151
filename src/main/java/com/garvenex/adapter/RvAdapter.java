/*
 * Lists residents with a photo, a name and a line giving their factory and job counts. A resident
 * whose stationJobSum parses above zero gets a blue line and a row click. That click stores the
 * resident in mbean, and requertData queries up to 100 stations for its userId through
 * PositionController. listCallback then opens a BottomResidentMenu in bind mode, filled with the
 * stations and the resident. A share flow shows an AlertDialog tagged "share"; its positive button
 * sends a WeChat share built from ShareBean's name and phone plus the Config.DOWNLOAD link.
 * activity must be set before binding or tapping.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.ResidentBean;
import com.garvenex.bean.StationBean;
import com.garvenex.config.Config;
import com.garvenex.controller.PositionController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.WeChatShare;
import com.garvenex.view.BottomResidentMenu;
import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Objects;

public class RvAdapter extends BaseQuickAdapter<ResidentBean,BaseViewHolder> implements ImageAdatper.OnItemClickListener {

    public RvAdapter(List<ResidentBean> data) {
        super(R.layout.item_station, data);
    }
    public String status;

    public Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, ResidentBean item) {
        helper.setText(R.id.tv_name,item.name);
        ImageView head = helper.getView(R.id.iv_head);
        GlideUitl.load(activity,item.headImgUrl,head);
        // The job count is parsed with TextUtils.stringToInt, which decides the colour and the
        // click. For example, "0" gives grey text and no listener.
        if(TextUtils.stringToInt(item.stationJobSum)>0){
            helper.itemView.setOnClickListener(new Listener(item));
            helper.setTextColor(R.id.tv_job_info, Color.parseColor("#1D5EEA"));
        }else {
            helper.setTextColor(R.id.tv_job_info, Color.parseColor("#8D92A1"));
            // Removing the listener matters for a recycled row last bound to a resident with jobs.
            helper.itemView.setOnClickListener(null);
        }
        // The raw fields are joined into one line: a factory count of 3 and a job count of 5 give
        // "3家企业｜5个职位".
        helper.setText(R.id.tv_job_info,item.stationFactorySum+"家企业｜"+item.stationJobSum+"个职位");
    }

    PositionController controller = new PositionController();
    ResidentBean mbean;
    /**
     * onError is empty, so a failed query gives no menu and no message.
     */
    ResponseListCallback<StationBean> listCallback = new ResponseListCallback<StationBean>() {
        @Override
        public void onSuccess(List<StationBean> list) {
            BottomResidentMenu menu = new BottomResidentMenu(activity);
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
        // mbean must be set before this call; Listener sets it just before calling.
        params.put("userId",mbean.userId);
        params.put("pageNum",1);
        params.put("pageSize",100);

        controller.queryStationManage(params,listCallback);
    }

    @Override
    public void onItemClick(View view, ImageAdatper.ViewName viewName, int position) {

    }

    @Override
    public void onItemLongClick(View view) {

    }

    class Listener implements View.OnClickListener {
        ResidentBean bean;

        public Listener(ResidentBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            mbean = bean;
            requertData();
        }
    }



    /**
     * ShareBean is set when a ShareListener is constructed, not when it is clicked, so the most
     * recently constructed listener decides whose details are shared.
     */
    StationBean ShareBean;

    class ShareListener implements View.OnClickListener {

        public ShareListener(StationBean bean) {
           ShareBean = bean;
        }

        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("将好工网APP、登录帐号以微信的方式发送给该驻厂");
            builder.setTitle("分享提示");
            builder.setPositiveButton("立即分享", positiveClick);
            builder.setNegativeButton("取消", negationClick);
            dialog = builder.create();
            // The action tag lets positiveClick tell what this dialog is for.
            dialog.action = "share";
            dialog.show();
        }
    }

    AlertDialog dialog;

    DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            // The cast assumes the dialog is the com.garvenex.dialog.AlertDialog built above.
            // Objects.equals keeps a null action from matching.
            AlertDialog alertDialog = (AlertDialog) dialogInterface;
            String action = alertDialog.action;
            if (Objects.equals("share", action)) {
                // The share text is built from the name and phone at the time the button is
                // pressed.
                String text = ShareBean.getName() + " ，好工网账号:" + ShareBean.getPhone() + "\n 点此下载安装App";
                String url = Config.DOWNLOAD;
                WeChatShare weChatShare = new WeChatShare(activity);
                weChatShare.share("【好工网】，劳务派遣神器，让劳务派遣更简单！", url, text);
            }
        }
    };

    DialogInterface.OnClickListener negationClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    };
}
