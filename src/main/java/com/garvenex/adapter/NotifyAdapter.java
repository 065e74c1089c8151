/*
 * Shows notification entries with their date, title and content, and offers a detail link on
 * entries whose skip type matches type. Tapping that link opens a second page at the
 * message-detail H5 address with the notification id appended. The owner must set the public
 * context field before any tap, because the click handler passes it on for navigation.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.NotificationBean;
import com.garvenex.config.Config;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;

import java.util.List;

public class NotifyAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {
    public Context context;

    public NotifyAdapter(List<NotificationBean> data) {
        super(R.layout.item_tongzhi, data);
    }

    PositionController controller = new PositionController();
    /**
     * The only skip type that earns a detail link; compared in convert.
     */
    int type = 1;


    @Override
    protected void convert(BaseViewHolder helper, NotificationBean item) {
        if (item != null) {
            // Both branches set visibility, so a recycled row never keeps the link from an earlier
            // item.
            if (item.getSkipType() == type) {
                helper.setOnClickListener(R.id.tv_detail, new DetailLister(item));
                helper.setVisible(R.id.tv_detail, View.VISIBLE);
                helper.setVisible(R.id.line_mu, View.VISIBLE);
            } else {
                helper.setVisible(R.id.tv_detail, View.GONE);
                helper.setVisible(R.id.line_mu, View.GONE);
            }
            // getLatelyFormatDate turns the raw create time into the header text.
            helper.setText(R.id.tv_top_date, DateUtils.getLatelyFormatDate(item.getCreateTime()));
            helper.setText(R.id.tv_tongzhi_title, item.getNotificationTitle());
            helper.setText(R.id.tv_tongzhi_content, item.getNotificationContent());
        }

    }

    /**
     * On success, opens the returned string as a web page titled 详情; errors are ignored.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            AppUtils.jumpWebPage(context, data, "详情");
        }

        @Override
        public void onError(String msg) {

        }
    };


    class DetailLister implements View.OnClickListener {
        NotificationBean notificationBean;

        public DetailLister(NotificationBean notificationBean) {
            this.notificationBean = notificationBean;
        }

        @Override
        public void onClick(View v) {
            // For id 42 this yields Config.MSG_DETAIL_H5 followed by "?id=42".
            String url = Config.MSG_DETAIL_H5 + "?id=" + notificationBean.getId();
            AppUtils.jumpToSecondPage(context, url, "详情");
        }
    }
}
