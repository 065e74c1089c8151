/*
 * Shows one blacklisted person from the BlackBean in the intent: avatar, name, record count, a
 * sex/age/nation line and the ID card. A one-row record list is built from the same bean. No
 * request is made; everything comes from the extra.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.adapter.BlackDetailAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.BlackBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.PackRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单详情 of the person tapped in a blacklist list; the "BlackBean" extra is required. The record
 * list shows the entry's company, date and reason.
 */
public class BlackDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("黑名单详情");
        // Required: the lines below dereference bean without a check.
        BlackBean bean = (BlackBean) getIntent().getSerializableExtra("BlackBean");

        GlideUitl.load(activity, bean.getTalentAvatarUrl(), (ImageView) findViewById(R.id.iv_header));
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getBlackName());
        ((TextView) findViewById(R.id.tv_count)).setText(bean.getBlackCount() + "条记录");
        // An empty nation becomes an empty string, so the line ends after the last separator, e.g.
        // "男 | 30岁 | ".
        String nation = TextUtils.isEmpty(bean.getTalentNation()) ? "" : bean.getTalentNation();
        ((TextView) findViewById(R.id.tv_info)).setText(bean.getBlackSex() + " | " + bean.getTalentAge() + "岁 | " + nation);
        ((TextView) findViewById(R.id.tv_card)).setText("身份证号：" + TextUtils.handlerNull(bean.getBlackIdentityCard()));

        // The adapter takes a list, so the single bean is wrapped in one, and the list always has
        // exactly one row.
        List<BlackBean> list = new ArrayList<>();
        list.add(bean);
        BlackDetailAdapter adapter = new BlackDetailAdapter(list);
        // 会员的记录字段
        adapter.isMember = true;
        PackRecyclerView recyclerView = findViewById(R.id.packRecycler);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_black_detail);
    }
}
