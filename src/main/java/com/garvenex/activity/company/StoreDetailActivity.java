/*
 * Shows one store's detail screen by reading a ShopBean from the launching Intent and building a
 * three-tab bar. The first two tabs share a list fragment and the third shows a store-info
 * fragment, both inside R.id.fl_store. Both fragments are tagged so they are reused after
 * recreation. After each transaction is committed, the activity pushes the store id, type,
 * selected tab and bean into them as plain fields.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ShopBean;
import com.garvenex.view.TabView1;

public class StoreDetailActivity extends BaseActivity {

    @BindView(R.id.tab_shop)
    TabView1 tab;
    @BindView(R.id.tv_vip_count)
    TextView tvCount;
    FragmentManager fm = getSupportFragmentManager();
    DataListFragment dataListFragment;
    StoreFragment storeFragment;

    String storeId,storeName;
    int storeType;
    int curIndex = -1;
    ShopBean shopBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // storeName is filled only in setView, so the title shows the store name only if the base
        // class's onCreate has already run setView by this point.
        setTitle(storeName);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        // The extra under the key "ShopBean" is required: if it is missing, shopBean is null and
        // the next line throws a NullPointerException.
        shopBean = (ShopBean) getIntent().getSerializableExtra("ShopBean");
        storeType = shopBean.getStoreType();
        storeId = shopBean.getStoreId();
        storeName = shopBean.getStoreAbbreviationName();

        String[] strs;
        // Type 0 labels the third tab as a store, and any other type labels it as a department.
        if (storeType == 0){
            strs = new String[]{"招聘员","会员","门店"};
        }else {
            strs = new String[]{"招聘员","会员","部门"};
        }
        tab.setTabTitle(strs);
        tab.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int pos) {
                curIndex = pos;
                // Tabs 0 and 1 share the list fragment, which tells them apart by the index that
                // showDataList hands it.
                if (pos != 2){
                    showDataList();
                }else {
                    showStore();
                }
                if (pos == 1){
                    tvCount.setText(shopBean.getUserSum()+"名会员");
                    tvCount.setVisibility(View.VISIBLE);
                }else {
                    tvCount.setVisibility(View.INVISIBLE);
                }
            }
        });

        // After recreation the fragment manager has already restored the fragments added earlier.
        dataListFragment = (DataListFragment) fm.findFragmentByTag("dataList");
        storeFragment = (StoreFragment) fm.findFragmentByTag("store");
        // Starting on the list fragment means it exists and is visible before any tab is chosen.
        showDataList();
    }

    public void showStore(){
        FragmentTransaction transaction = fm.beginTransaction();
        if (dataListFragment != null){
            transaction.hide(dataListFragment);
        }
        if (storeFragment == null){
            storeFragment = new StoreFragment();
            transaction.add(R.id.fl_store,storeFragment,"store");
        }else {
            transaction.show(storeFragment);
        }
        // The commit is asynchronous, so setting shopBean right after it still comes before a
        // newly added fragment starts its lifecycle.
        transaction.commitAllowingStateLoss();
        storeFragment.shopBean = shopBean;
    }

    public void showDataList(){
        FragmentTransaction transaction = fm.beginTransaction();
        if (storeFragment != null){
            transaction.hide(storeFragment);
        }
        if (dataListFragment == null){
            dataListFragment = new DataListFragment();
            transaction.add(R.id.fl_store,dataListFragment,"dataList");
        }else {
            transaction.show(dataListFragment);
        }
        transaction.commitAllowingStateLoss();
        dataListFragment.storeId = storeId;
        dataListFragment.storeType = storeType;
        dataListFragment.index = curIndex;

        // requestData runs only for a real tab index, for example 1 after tapping the member tab,
        // and is skipped for the -1 that is still set on the first call from setView.
        if (curIndex!=-1){
            dataListFragment.requestData();
        }
    }
}
