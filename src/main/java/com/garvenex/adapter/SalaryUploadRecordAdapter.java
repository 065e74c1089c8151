/*
 * Lists salary-sheet upload records, each row showing upload time, sheet name, factory name,
 * month, row count and, when any rows failed, the failure count. Tapping the error area opens
 * SalaryUploadErrorActivity with the record id. Tapping download fetches the sheet URL through one
 * HttpDownloader shared by all rows. The result goes to one shared callback that passes the result
 * to a file scan and shows a toast. The constructor does not set the public activity field, so it
 * must be assigned before rows are tapped or a download finishes.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.SalaryUploadErrorActivity;
import com.garvenex.bean.SalaryUploadRecordBean;
import com.garvenex.http.HttpDownloader;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;

import java.util.List;

public class SalaryUploadRecordAdapter extends BaseQuickAdapter<SalaryUploadRecordBean, BaseViewHolder> {

    public Activity activity;
    /**
     * A single downloader per adapter, shared by every row's download button.
     */
    HttpDownloader downloader  = new HttpDownloader();
    public SalaryUploadRecordAdapter(List<SalaryUploadRecordBean> data) {
        super(R.layout.item_upload_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryUploadRecordBean item) {
        helper.setText(R.id.tv_time, DateUtils.formatTimeStamp(item.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
        helper.setText(R.id.tv_excel_name,item.getSalaryName());
        helper.setText(R.id.tv_company_name,item.getFactoryAbbreviationName());
        String time = DateUtils.formatTimeStamp(item.getYearsMonth(),"yyyy-MM");
        // Fallback month text used when the timestamp cannot be formatted.
        String month = "0";
        // substring(5) skips the four-digit year and the hyphen of "yyyy-MM", leaving the
        // two-digit month, for example "07"; an empty formatted string keeps "0".
        if(!TextUtils.isEmpty(time)){
            //取出yyyy-MM里的MM
            month = time.substring(5);
        }
        helper.setText(R.id.tv_month,month + "月份薪资共");
        helper.setText(R.id.tv_member_count,item.getDataAmount()+"");
        //有失败的才显示
        if(item.getFailSum()>=1){
            // Both branches set the fail view's visibility, since a recycled row may still show
            // the previous record's failures.
            helper.setVisible(R.id.ll_fail_view,View.VISIBLE);
            helper.setText(R.id.tv_fail,item.getFailSum()+" ");
        }else{
            helper.setVisible(R.id.ll_fail_view,View.GONE);
        }




        // Listeners are recreated on every bind so each one holds the record now shown in the row.
        helper.setOnClickListener(R.id.ll_error,new ErrorListener(item));
        helper.setOnClickListener(R.id.tv_download,new DownloadListener(item));

    }

    class ErrorListener implements View.OnClickListener{
        SalaryUploadRecordBean bean;
        public ErrorListener(SalaryUploadRecordBean bean){
            this.bean = bean;
        }
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, SalaryUploadErrorActivity.class);
            intent.putExtra("salaryUploadRecordId",bean.getId());
            activity.startActivity(intent);
        }
    }
    class DownloadListener implements View.OnClickListener{
        SalaryUploadRecordBean bean;
        public DownloadListener(SalaryUploadRecordBean bean){
            this.bean = bean;
        }


        @Override
        public void onClick(View v) {
            // Every download reports to the same downLoadCall, so results carry no row information
            // and each shows the same toast.
            downloader.downfile(bean.getSalarySheetUrl(),downLoadCall);
        }
    }
    /**
     * On success the returned string t and the activity go to AppUtils.fileScan before the
     * saved-to-documents toast; on error only a retry toast is shown.
     */
    ResponseCallback<String> downLoadCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String t) {
            AppUtils.fileScan(t,activity);
            ToastUtil.getInstance().show("下载成功，已保存到文档");
        }

        @Override
        public void onError(String error) {
            ToastUtil.getInstance().show("下载失败，请稍后再试");
        }
    };
}
