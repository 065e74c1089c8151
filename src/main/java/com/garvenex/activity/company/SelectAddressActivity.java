/*
 * Searches AMap points of interest as the user types, limited to a chosen city, or nationwide when
 * none is chosen, and lists them for selection. Every text change starts a new asynchronous
 * PoiSearch, and its listener replaces poiList. Choosing a city through CityListActivity stores
 * that city and reruns the search. The adapter shares poiList, so results appear after
 * notifyDataSetChanged.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garvenex.R;
import com.garvenex.adapter.AddressAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Address picker: the typed text is searched as map places in the city chosen through
 * CityListActivity (result 233). Tapping a place returns it with result 12 (see AddressAdapter).
 */
public class SelectAddressActivity extends BaseActivity {
    TextView tvCity;
    SearchView searchView;
    PackRecyclerView packRecyclerView;
    AddressAdapter adapter;
    /**
     * Shared with the adapter; only search and searchListener change it.
     */
    List<PoiItem> poiList = new ArrayList<>();
    // 空表示全国搜索
    String city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择地址");
        adapter = new AddressAdapter(poiList);
        adapter.setActivity(activity);
        packRecyclerView.setAdapter(adapter);
        packRecyclerView.setShortLine();
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CityListActivity.class);
                // Passes the current city along, which is empty when nothing has been chosen yet.
                intent.putExtra("location_city", city);
                redirectActivityResult(intent, 233);
            }
        });
        searchView.setHint("请输入地址");
        searchView.setChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_select_address);
        tvCity = findViewById(R.id.tv_city);
        searchView = findViewById(R.id.searchView);
        packRecyclerView = findViewById(R.id.packRecycler);
    }

    void search() {
        String key = searchView.getText().trim();
        // A blank key clears the list without sending a request, and no empty view is set in this
        // case.
        if (TextUtils.isEmpty(key)) {
            poiList.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // The arguments are the keyword, an empty category and the city, so the user's chosen city
        // limits the search.
        PoiSearch.Query query = new PoiSearch.Query(key, "", city);
        // Only the first page of up to 20 places is requested; later pages are never fetched.
        query.setPageSize(20);
        try {
            PoiSearch poiSearch = new PoiSearch(activity, query);
            poiSearch.setOnPoiSearchListener(searchListener);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            showToast(e.getErrorMessage());
        }
    }

    PoiSearch.OnPoiSearchListener searchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int code) {
            poiList.clear();
            // Any non-success code or missing result leaves the list empty, and the empty view is
            // then set.
            if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
                poiList.addAll(result.getPois());
            }
            adapter.notifyDataSetChanged();
            if (poiList.isEmpty()) packRecyclerView.setEmptyView(adapter, null);
        }

        @Override
        public void onPoiItemSearched(PoiItem item, int code) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CityListActivity answers with 233 and the "city" extra
        if (resultCode == 233 && data != null) {
            // The new city is kept for later searches, and the current text is searched again
            // right away.
            city = data.getStringExtra("city");
            tvCity.setText(city);
            search();
        }
    }
}
