/*
 * Lists generated export files with each one's name, creation time and row count, and lets the
 * user delete or download each file. A delete click stores the clicked item in delete and sends
 * its id through PositionController. The shared DeleteCall then finds that item's current position
 * and removes the row. A download click passes the item's URL to HttpDownloader. On success, the
 * result string goes to AppUtils.fileScan together with the public activity field, which this
 * class never assigns itself.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.ExportBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.HttpDownloader;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ToastUtil;

import java.util.List;

public class ExportAdapter extends BaseQuickAdapter<ExportBean, BaseViewHolder> {

    public String status;
    public Activity activity;

    public ExportAdapter(List<ExportBean> data) {
        super(R.layout.item_export, data);
    }

    HttpDownloader downloader = new HttpDownloader();

    @Override
    protected void convert(BaseViewHolder helper, ExportBean item) {
        helper.setText(R.id.tv_excel_name, item.excelName);
        // The creation timestamp is shown in "yyyy-MM-dd HH:mm:ss" form, followed by a fixed
        // suffix label.
        helper.setText(R.id.tv_date, DateUtils.formatTimeStamp(item.createTime, "yyyy-MM-dd HH:mm:ss") + " 生成");
        // Appending "" turns the count into text, so setText receives a CharSequence and does not
        // treat the number as a string resource id.
        helper.setText(R.id.tv_count, item.dataAmount + "");
        helper.setOnClickListener(R.id.tv_delete, new DeleteListener(item));
        helper.setOnClickListener(R.id.tv_download, new DownloadListener(item));
    }

    PositionController controller = new PositionController();

    class DeleteListener implements View.OnClickListener {
        ExportBean bean;

        public DeleteListener(ExportBean item) {
            this.bean = item;
        }

        @Override
        public void onClick(View v) {
            delete = bean;
            controller.removeExcel(bean.id, DeleteCall);
        }
    }

    /**
     * Holds the item clicked most recently for deletion. A second delete clicked before the first
     * reply arrives replaces it, and DeleteCall acts on whichever item it holds when the reply
     * comes.
     */
    ExportBean delete;

    ResponseCallback<String> DeleteCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String message) {
            ToastUtil.getInstance().show(message);
            // The position is looked up at reply time rather than captured at click time, since
            // earlier removals can shift rows. A negative result means the item is no longer
            // listed, and nothing is removed.
            int i = getItemPosition(delete);
            if (i < 0){
                return;
            }
            remove(i);
            notifyItemChanged(i);
        }

        // A failed delete shows nothing and leaves the row in place.
        @Override
        public void onError(String message) {

        }
    };

    class DownloadListener implements View.OnClickListener {
        ExportBean bean;

        public DownloadListener(ExportBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            downloader.downfile(bean.excelUrl, downLoadCall);
        }
    }

    ResponseCallback<String> downLoadCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String message) {
            // The success string from HttpDownloader is handed on unchanged, together with the
            // activity field.
            AppUtils.fileScan(message, activity);
            ToastUtil.getInstance().show("下载成功，已保存到文档");
        }

        @Override
        public void onError(String message) {
            ToastUtil.getInstance().show("下载失败，请稍后再试");
        }
    };
}
