/*
 * Shows welfare labels as toggle chips and lets the user add custom ones. Tapping an ordinary chip
 * flips isSelect, unless six are already selected, and rebinds the row; convert keeps hashSet in
 * step with isSelect. Tapping the chip named 其他 opens LabelDialog. A non-empty label from it is
 * counted, saved to shared preferences under welfare and inserted ahead of the last list item.
 * setActivity must be called before rows bind, because convert reads colors through activity.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.MenuBean;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;

import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WelfareAapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    Activity activity;
    Callback callback;

    public MenuBean selectBean;
    public HashSet<MenuBean> hashSet = new HashSet<>();

    public String selectNames;
    public int customCount = 0;


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public WelfareAapter(@Nullable List<MenuBean> data) {
        super(R.layout.item_menu2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {

        // hashSet changes only while binding, so it holds the selected items whose rows have been
        // bound; the six-label limit in Listener counts this set.
        if (item.isSelect) {
            hashSet.add(item);

            helper.setTextColor(R.id.tv_label, activity.getResources().getColor(R.color.select_color));
            helper.setBackgroundRes(R.id.tv_label, R.drawable.blue_stroke_danblue_0radius);
        } else {
            hashSet.remove(item);
            helper.setTextColor(R.id.tv_label, activity.getResources().getColor(R.color.unselect_color));
            // Both branches set text color and background so a recycled chip loses the look of the
            // other state.
            helper.setBackgroundColor(R.id.tv_label, activity.getResources().getColor(R.color.background_space));
        }
        helper.setText(R.id.tv_label, item.name);

        helper.setOnClickListener(R.id.ll_item, new Listener(item));
    }

    public String getSelect() {
        StringBuffer names = new StringBuffer();
        StringBuffer codes = new StringBuffer();
        for (MenuBean menuBean : getData()) {
            if (menuBean.isSelect) {
                // Names are joined with a trailing comma and kept in selectNames, e.g. selected A
                // and B give "A,B,".
                names.append(menuBean.name);
                names.append(",");
            }
        }
        selectNames = names.toString();

        return codes.toString();
    }

    class Listener implements View.OnClickListener {
        MenuBean bean;

        public Listener(MenuBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The chip named 其他 acts as an add button rather than a toggle; customCount starts at
            // 0 per adapter and rises only in onSure, so the limit of 10 counts labels added
            // through this instance.
            if (bean.name.equals("其他")) {
                //自定义标签
                if (customCount >= 10) {
                    ToastUtil.getInstance().show("自定义标签不能超过10个");
                    return;
                }
                LabelDialog dialog = new LabelDialog(activity);
                dialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String label) {
                        if (TextUtils.isEmpty(label)) {
                            ToastUtil.getInstance().show("自定义标签不能为空");
                            return;
                        }
                        customCount++;
                        saveCustomLabel(label);
                        // Inserting at size minus one puts the new label just ahead of the current
                        // last entry; notifyDataSetChanged redraws everything since later
                        // positions shift.
                        getData().add(getData().size() - 1, new MenuBean("", label));
                        notifyDataSetChanged();
                    }
                });
                dialog.showDialog();
                dialog.setMaxLength(6);
                dialog.setLabelTitle("填写福利待遇");
            } else {
                // The limit is checked only when turning a chip on, so deselecting always works;
                // e.g. with six items in hashSet a seventh tap is refused.
                if (!bean.isSelect && hashSet.size() >= 6) {
                    ToastUtil.getInstance().show("标签不能超过6个");
                    return;
                }
                bean.isSelect = !bean.isSelect;
                int pos = getItemPosition(bean);
                notifyItemChanged(pos);

                if (bean.isSelect) {
                    // selectBean keeps the last chip turned on and is not cleared when a chip is
                    // turned off.
                    selectBean = bean;
                }
            }
        }
    }

    public interface Callback {
        void onSelectItem(MenuBean bean, int position);
    }

    /**
     * Appends label to the JSON array stored under welfare; an empty or unparseable stored value
     * starts a fresh array, e.g. stored ["A"] plus B saves ["A","B"].
     */
    public void saveCustomLabel(String label) {
        String jsonStr = AppSharePreferencesUtil.getStringForApp(activity, "welfare");
        JSONArray array = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                array = new JSONArray(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (array == null) {
            array = new JSONArray();
        }
        array.put(label);
        AppSharePreferencesUtil.saveStringForApp(activity, "welfare", array.toString());
    }
}
