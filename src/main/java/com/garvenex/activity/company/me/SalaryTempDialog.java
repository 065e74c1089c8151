/*
 * Offers the salary template through two buttons. One closes the dialog. The other passes the raw
 * salary_temp resource and a salary.xlsx path under AppContants.EXCEL_DIR to FileUtil, then hands
 * that path to WeChatShare to send to a friend. initView binds both buttons and sets their
 * listeners, and getlayoutId supplies the layout.
 */
package com.garvenex.activity.company.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.config.AppContants;
import com.garvenex.dialog.Dialog;
import com.garvenex.utils.FileUtil;
import com.garvenex.utils.WeChatShare;

import java.io.File;
import java.io.InputStream;

public class SalaryTempDialog extends Dialog {
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    public SalaryTempDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same excelPath goes to FileUtil.readInputStream first and to the shared File
                // after it, so the share uses whatever that call left at the path.
                InputStream is = context.getResources().openRawResource(R.raw.salary_temp);
                String excelPath = AppContants.EXCEL_DIR + "/salary.xlsx";
                FileUtil.readInputStream(excelPath, is);
                WeChatShare share = new WeChatShare(context);
                File file = new File(excelPath);
                share.shareToFriend(file);
            }
        });
    }

    @Override
    public int getlayoutId() {
        return R.layout.salary_temp_dialog;
    }
}
