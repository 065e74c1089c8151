/*
 * Shows a bottom popup for choosing an administrative area one level at a time, with rows fetched
 * over HTTP through DistrictControl. Each response replaces the contents of listMenu in place. The
 * adapter was bound to that same list in initMenuView, so a change notification is enough to
 * refresh it. Tapping a row adds it to the AddressLabelView trail and requests its children by
 * adcode. Tapping a "street" row reports the trail's selected path to Callback and recycles the
 * popup.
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
import com.garvenex.controller.DistrictControl;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class MenuArea extends GeneralSelectMenu {
    Activity activity;
    List<AreaEntity> listMenu;
    View contentView;
    IndexableLayout indexableLayout;
    AreaAdapter aapter;
    Callback callback;
    AddressLabelView addressLabel;
    DistrictControl control = new DistrictControl();
    /**
     * The subdistrict depth that show sends; nothing in this class changes it from 1.
     */
    int mLevel = 1; // 地址查询层级
    String keyword;

    /**
     * A success replaces the whole list, and a null result empties it; an error leaves the current
     * rows as they are. onSuccess uses aapter, which exists only after initMenuView has run.
     */
    ResponseListCallback<AreaEntity> responseListCallback = new ResponseListCallback<AreaEntity>() {
        @Override
        public void onSuccess(List<AreaEntity> list) {
            listMenu.clear();
            if (list != null) listMenu.addAll(list);
            aapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {

        }
    };

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MenuArea(Activity activity) {
        super(activity);
        this.activity = activity;
        setShowPosition(Gravity.BOTTOM, 0, 0);
        listMenu = new ArrayList<>();
        // Taps outside the popup do not close it; it closes through iv_close or a street pick.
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
        // The empty listener makes the panel root clickable, so taps on it are consumed there and
        // do not reach views behind it.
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
            public void onSelect(AreaEntity areaEntity, String keywords) {
                // Tapping a crumb in the trail stores its name on the control and reloads at depth
                // 1 with the keywords the label supplies.
                if (areaEntity != null) {
                    control.selectName = areaEntity.getName();
                    // 获取当前点击项的下一级数据
                    requestData(1, keywords);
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
                // The child request is sent for every tapped row, a street row included, just
                // before that branch recycles the popup.
                requestData(1, item.adcode);
                addressLabel.addData(item);
                if ("street".equals(item.level)) {
                    if (callback != null) {
                        // keyword is stored only when a callback is set; show later sends it as
                        // the keywords of its first request.
                        keyword = item.adcode;
                        callback.onSelectItem(addressLabel.getSelectData());
                    }
                    recyclePopupWindow();
                }
            }
        });
    }

    public void show() {
        dealPopWindow();
        // On the first show keyword is still null, so that request carries no keywords parameter.
        requestData(mLevel, keyword);
    }

    public void setLastData(List<AreaEntity> selectData) {
        // If initMenuView has not yet created addressLabel, the selection passed in is dropped.
        if (!(selectData == null || addressLabel == null)) {
            addressLabel.fillData(selectData);
        }
    }

    public void requestData(int subdistrict, String keywords) {
        HttpParams params = new HttpParams();
        params.put("subdistrict", subdistrict);
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        params.put("key", "YOUR_MAP_API_KEY");
        control.getData(params, responseListCallback);
    }

    public interface Callback {
        void onSelectItem(List<AreaEntity> list);
    }

    @Override
    public void onMenuViewDismiss() {

    }
}
