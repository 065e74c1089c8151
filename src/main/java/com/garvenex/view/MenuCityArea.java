/*
 * Shows a bottom popup for choosing an area down to street level, using lookup tables held in
 * ParseData instead of network requests. Tapping a row adds it to the AddressLabelView trail and
 * replaces listMenu with that row's children: a province's cities, a city's districts or a
 * district's streets. Tapping a crumb in the trail reloads the rows of that crumb's level. A
 * street pick reports the trail's selected path to Callback and recycles the popup. The adapter is
 * bound to listMenu once in initMenuView, so each reload changes that same list and then notifies
 * the adapter.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.R;
import com.garvenex.activity.company.AddressLabelView;
import com.garvenex.adapter.AreaAdapter;
import com.garvenex.bean.AreaEntity;
import com.garvenex.utils.ParseData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class MenuCityArea extends GeneralSelectMenu {
    Activity activity;
    List<AreaEntity> listMenu;
    View contentView;
    IndexableLayout indexableLayout;
    AreaAdapter aapter;
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Holds the trail of chosen levels; its selected data is the list passed to Callback.
     */
    AddressLabelView addressLabel;

    public MenuCityArea(Activity activity) {
        super(activity);
        this.activity = activity;
        setShowPosition(Gravity.BOTTOM, 0, 0);
        listMenu = new ArrayList<>();
        setClickOutsideDismiss(false);
    }

    @Override
    public View getMenuView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.menu_area, null);
        setShowView(contentView);
        return contentView;
    }

    @Override
    public void initMenuView(View v) {
        indexableLayout = v.findViewById(R.id.indexableLayout);
        v.findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealPopWindow();
            }
        });
        addressLabel = v.findViewById(R.id.addressLabel);
        addressLabel.setCallBack(new AddressLabelView.CallBack() {
            @Override
            public void onSelect(AreaEntity areaEntity, String label) {
                // The crumb's level picks the table used to refill the list. A district crumb
                // lists mCity_DisMap under the crumb's key, a city crumb lists mPro_CityMap under
                // its key, and a province crumb lists every province. The three checks compare one
                // level string with different literals, so at most one of them runs.
                if ("district".equals(areaEntity.level)) {
                    listMenu.clear();
                    for (AreaEntity indexEntity : ParseData.mCity_DisMap.get(areaEntity.key)) {
                        listMenu.add(indexEntity);
                    }
                    aapter.notifyDataSetChanged();
                }
                if ("city".equals(areaEntity.level)) {
                    listMenu.clear();
                    for (AreaEntity outIndexEntity : ParseData.mPro_CityMap.get(areaEntity.key)) {
                        listMenu.add(outIndexEntity);
                    }
                    aapter.notifyDataSetChanged();
                }
                if ("province".equals(areaEntity.level)) {
                    listMenu.clear();
                    for (AreaEntity outIndexEntity : ParseData.mProvinceBeenArray) {
                        listMenu.add(outIndexEntity);
                    }
                    aapter.notifyDataSetChanged();
                }
            }
        });
        LinearLayoutManager mLvManager = new LinearLayoutManager(activity);
        indexableLayout.setLayoutManager(mLvManager);//设置RecyclerView 的LayoutManager
        aapter = new AreaAdapter(activity);
        indexableLayout.setAdapter(aapter);//设置Adapter
        aapter.setDatas(listMenu);
        indexableLayout.setOverlayStyle_Center();//设置蒙层效果 (华为通信录样式 搜索到触发的字母显示在中央)
        aapter.setCallback(new AreaAdapter.Callback() {
            @Override
            public void onSelectItem(AreaEntity item, int position) {
                addressLabel.addData(item);
                // The list is cleared before the level check, so after a street pick the list is
                // empty when the popup is recycled.
                listMenu.clear();
                if ("province".equals(item.level)) {
                    // Cities are looked up by the province's name alone.
                    for (AreaEntity indexEntity : ParseData.mPro_CityMap.get(item.getName())) {
                        listMenu.add(indexEntity);
                    }
                    aapter.notifyDataSetChanged();
                } else if ("city".equals(item.level)) {
                    listMenu.clear();
                    // Districts are looked up by the key and the name joined into one string.
                    for (AreaEntity outIndexEntity : ParseData.mCity_DisMap.get(item.key + item.getName())) {
                        listMenu.add(outIndexEntity);
                    }
                    aapter.notifyDataSetChanged();
                } else if ("district".equals(item.level)) {
                    listMenu.clear();
                    List<AreaEntity> list = ParseData.mDisMap.get(item.key + item.getName());
                    // A district with no entry in mDisMap shows an empty list.
                    if (list != null) {
                        listMenu.addAll(list);
                    }
                    aapter.notifyDataSetChanged();
                } else if ("street".equals(item.level)) {
                    if (callback != null) {
                        callback.onSelectItem(addressLabel.getSelectData());
                    }
                    recyclePopupWindow();
                }
            }
        });
    }

    public void show() {
        dealPopWindow();
    }

    public void setData(HashSet<AreaEntity> hashSet) {
        // Appends in the set's iteration order, which HashSet does not define, and keeps any
        // entries already in the list.
        for (AreaEntity indexEntity : hashSet) {
            listMenu.add(indexEntity);
        }
    }

    public interface Callback {
        void onSelectItem(List<AreaEntity> list);
    }

    @Override
    public void onMenuViewDismiss() {

    }
}
