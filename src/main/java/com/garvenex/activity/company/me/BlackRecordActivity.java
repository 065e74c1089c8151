/*
 * Sets up a record list over beanList with BlackDetailAdapter and shows its empty view. No request
 * is made and nothing in this activity adds to beanList, so the list stays empty.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;

import com.garvenex.R;
import com.garvenex.adapter.BlackDetailAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.BlackBean;
import com.garvenex.view.PackRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单上传记录, opened from the upload form. The rows would be the uploaded entries (company, date,
 * reason), but uploads are not sent to the server and no list endpoint exists, so the list stays
 * empty and shows the empty view.
 */
public class BlackRecordActivity extends BaseActivity {

    /**
     * Shared with the adapter; rows added here need notifyDataSetChanged before they appear.
     */
    List<BlackBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("上传记录");
        BlackDetailAdapter adapter = new BlackDetailAdapter(beanList);
        PackRecyclerView recyclerView = findViewById(R.id.packRecycler);
        recyclerView.setAdapter(adapter);
        // The empty view is set right away, because the list starts empty.
        recyclerView.setEmptyView(adapter, null);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_black_record);
    }
}
