/*
 * Builds a menu of export shortcuts laid out in four AverageButtonImgView grids, two for the
 * employ section and two for the send section. Each entry pairs a label and a decoded bitmap with
 * a prepared Intent, and each grid's callback starts the tapped entry's Intent through
 * redirectActivity. The user's status and resident-factory flag decide whether the employ section
 * is shown and whether the recommend entry is added. The two item lists are filled in order and
 * reassigned between grids.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.DeveloperActivity;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.view.AverageButtonImgView;

import java.util.ArrayList;
import java.util.List;

public class ExportDetailActivity extends BaseActivity {

    @BindView(R.id.abi_employ1)
    AverageButtonImgView abiEmploy1;
    @BindView(R.id.abi_employ2)
    AverageButtonImgView abiEmploy2;
    @BindView(R.id.abi_send1)
    AverageButtonImgView abiSend1;
    @BindView(R.id.abi_send2)
    AverageButtonImgView abiSend2;
    @BindView(R.id.ll_employ)
    View llEmploy;
    @BindView(R.id.ll_send)
    View llSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("导数据");
        // Runs after super.onCreate, so the BaseActivity setup is already done when read/write
        // permission is requested.
        requestReadWritePermission();
    }

    /**
     * Holds the items for abiEmploy1 first. It is later replaced, not cleared, so the list object
     * handed to abiEmploy1 keeps its three items.
     */
    List<AverageButtonImgView.Item> employData = new ArrayList<>();
    /**
     * Starts empty and is filled by setView for abiSend1. It is then replaced with a new list for
     * abiSend2, as employData is.
     */
    List<AverageButtonImgView.Item> sendData = new ArrayList<>();

    @Override
    protected void setView() {
        setContentView(R.layout.activity_export_detail);
        ButterKnife.bind(this);
        // The employ section is hidden only when the status is SHOP or PROXYER and the user is not
        // a resident factory. For example, a SHOP user who is a resident factory still sees it,
        // and a LABOUR user always does.
        if ((getUser_2().getStatus() == UserTypeContancts.SHOP || getUser_2().getStatus() == UserTypeContancts.PROXYER) && !getUser_2().isResidentFactory()) {
            llEmploy.setVisibility(View.GONE);
        } else {
            llEmploy.setVisibility(View.VISIBLE);
        }

        AverageButtonImgView.Item item1 = new AverageButtonImgView.Item("报备名单", getBitmap(R.drawable.ic_report_export));
        // Each ExportActivity entry carries a display title and an int "status". The employ list
        // uses 1, 2 and 4 here, and 3 in the second grid.
        Intent intent1 = new Intent(activity, ExportActivity.class);
        intent1.putExtra("title", "招人-报备名单");
        intent1.putExtra("status", 1);
        item1.intent = intent1;
        employData.add(item1);

        AverageButtonImgView.Item item2 = new AverageButtonImgView.Item("在职名单", getBitmap(R.drawable.ic_export_entry));
        Intent intent2 = new Intent(activity, ExportActivity.class);
        intent2.putExtra("title", "招人-在职名单");
        intent2.putExtra("status", 2);
        item2.intent = intent2;
        employData.add(item2);

        AverageButtonImgView.Item item3 = new AverageButtonImgView.Item("离职记录", getBitmap(R.drawable.ic_export_leave));
        Intent intent3 = new Intent(activity, ExportActivity.class);
        intent3.putExtra("title", "招人-离职记录");
        intent3.putExtra("status", 4);
        item3.intent = intent3;
        employData.add(item3);

        abiEmploy1.setBottomStyle(15, R.color.color_565566);
        abiEmploy1.fillData(employData);
        abiEmploy1.setShowGridLine(false);
        // The tap index is ignored; the item alone supplies the Intent that was attached when the
        // list was built.
        abiEmploy1.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int index, AverageButtonImgView.Item item) {
                redirectActivity(item.intent, false);
            }
        });

        // A fresh list is needed here. Calling clear() on the old one would empty the very object
        // the first grid was given.
        employData = new ArrayList<>();
        AverageButtonImgView.Item item4 = new AverageButtonImgView.Item("淘汰记录", getBitmap(R.drawable.ic_export_out));
        Intent intent4 = new Intent(activity, ExportActivity.class);
        intent4.putExtra("title", "招人-淘汰记录");
        intent4.putExtra("status", 3);
        item4.intent = intent4;
        employData.add(item4);


        AverageButtonImgView.Item item5 = new AverageButtonImgView.Item("借支记录", getBitmap(R.drawable.ic_export_borrow));
        // This entry opens DeveloperActivity, not ExportActivity, and carries only a title with no
        // "status" extra.
        Intent intent5 = new Intent(activity, DeveloperActivity.class);
        intent5.putExtra("title", "借支记录");
        item5.intent = intent5;
        employData.add(item5);

        AverageButtonImgView.Item item6 = new AverageButtonImgView.Item("推荐记录", getBitmap(R.drawable.ic_export_recommend));
        Intent intent6 = new Intent(activity, RecommendExportActivity.class);
        intent6.putExtra("title", "推荐记录");
        item6.intent = intent6;
        // The recommend entry is added only for users who are not resident factories. As a result,
        // this grid shows two or three items, while the other grids always get three (abiEmploy1,
        // abiSend1) or two (abiSend2).
        if (!getUser_2().isResidentFactory()) employData.add(item6);

        // fixedCount is set before fillData, the same way as on abiSend2 below.
        abiEmploy2.fixedCount = 3;
        abiEmploy2.setBottomStyle(15, R.color.color_565566);
        abiEmploy2.fillData(employData);
        abiEmploy2.setShowGridLine(false);
        abiEmploy2.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int index, AverageButtonImgView.Item item) {
                redirectActivity(item.intent, false);
            }

        });

        // The send section reuses the status scheme of the employ entries but adds status 0 for
        // its first entry. Its titles carry their own prefix, so ExportActivity receives distinct
        // titles for the same status.
        AverageButtonImgView.Item item7 = new AverageButtonImgView.Item("报名名单", getBitmap(R.drawable.ic_export_apply));
        Intent intent7 = new Intent(activity, ExportActivity.class);
        intent7.putExtra("title", "送人-报名名单");
        intent7.putExtra("status", 0);
        item7.intent = intent7;
        sendData.add(item7);

        AverageButtonImgView.Item item8 = new AverageButtonImgView.Item("报备名单", getBitmap(R.drawable.ic_report_export));
        Intent intent8 = new Intent(activity, ExportActivity.class);
        intent8.putExtra("title", "送人-报备名单");
        intent8.putExtra("status", 1);
        item8.intent = intent8;
        sendData.add(item8);

        AverageButtonImgView.Item item9 = new AverageButtonImgView.Item("在职名单", getBitmap(R.drawable.ic_export_entry));
        Intent intent9 = new Intent(activity, ExportActivity.class);
        intent9.putExtra("title", "送人-在职名单");
        intent9.putExtra("status", 2);
        item9.intent = intent9;
        sendData.add(item9);

        abiSend1.setBottomStyle(15, R.color.color_565566);
        abiSend1.fillData(sendData);
        abiSend1.setShowGridLine(false);
        abiSend1.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int index, AverageButtonImgView.Item item) {
                redirectActivity(item.intent, false);
            }
        });

        // Same replacement as for employData: abiSend1 keeps its three-item list, and abiSend2
        // gets a new two-item list.
        sendData = new ArrayList<>();
        AverageButtonImgView.Item item10 = new AverageButtonImgView.Item("离职记录", getBitmap(R.drawable.ic_export_leave));
        Intent intent10 = new Intent(activity, ExportActivity.class);
        intent10.putExtra("title", "送人-离职记录");
        intent10.putExtra("status", 4);
        item10.intent = intent10;
        sendData.add(item10);

        AverageButtonImgView.Item item11 = new AverageButtonImgView.Item("淘汰记录", getBitmap(R.drawable.ic_export_out));
        Intent intent11 = new Intent(activity, ExportActivity.class);
        intent11.putExtra("title", "送人-淘汰记录");
        intent11.putExtra("status", 3);
        item11.intent = intent11;
        sendData.add(item11);


        abiSend2.fixedCount = 3;
        abiSend2.setBottomStyle(15, R.color.color_565566);
        abiSend2.fillData(sendData);
        abiSend2.setShowGridLine(false);
        abiSend2.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int index, AverageButtonImgView.Item item) {
                redirectActivity(item.intent, false);
            }

        });

    }


    /**
     * Decodes the drawable into a new Bitmap on every call. Entries that share an icon, such as
     * the two report-list items, each get their own decoded copy. The result is whatever
     * BitmapFactory.decodeResource returns, which is null if the resource cannot be decoded.
     */
    public Bitmap getBitmap(int id) {
        Bitmap btnMap = BitmapFactory.decodeResource(getResources(), id);
        return btnMap;
    }
}
