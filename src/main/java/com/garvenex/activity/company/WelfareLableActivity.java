/*
 * Lets a company choose welfare labels from a three-column grid, in this order: fixed labels from
 * AppContants.welfaces, custom labels saved in app preferences under "welfare", then a trailing
 * "自定义标签" entry. The adapter is told how many custom labels there are. The confirm button returns
 * the names of the adapter's selected items under "welfare" with result code 1 and closes the
 * screen.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.WelfareAapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.MenuBean;
import com.garvenex.config.AppContants;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.view.PackRecyclerView;
import com.garvenex.view.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

//公司：选择福利标签
public class WelfareLableActivity extends BaseActivity {
    /**
     * Grid adapter; its hashSet holds the selected items that the confirm button reads.
     */
    WelfareAapter welfareAapter;
    List<MenuBean> list = new ArrayList<>();

    @BindView(R.id.recycler)
    PackRecyclerView packRecyclerView;
    @BindView(R.id.tv_sub_title)
    View subView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideLine();
        tvTitle.setText("选择福利标签");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_welfare_lable);
        ButterKnife.bind(this);
        // The confirm handler is a field initialised with the object, so it already exists when
        // setView runs.
        findViewById(R.id.tv_ok).setOnClickListener(sureClick);
        for (String w : AppContants.welfaces) {
            list.add(new MenuBean("", w));
        }
        // Must run after the fixed labels and before the trailing entry. With N fixed labels and 2
        // custom ones, the custom ones sit at positions N and N+1 and "自定义标签" at N+2.
        int customCount = loadCustomLabel();

        list.add(new MenuBean("", "自定义标签"));
        welfareAapter = new WelfareAapter(list);
        welfareAapter.setActivity(activity);
        // The adapter receives the custom count so it can tell those entries apart from the fixed
        // ones.
        welfareAapter.customCount = customCount;
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        packRecyclerView.setLayoutManager(layoutManager);
        packRecyclerView.setAdapter(welfareAapter);
        // 15 dp spacing for the three-column grid.
        packRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dp2px(15), 3));
    }

    //添加加载自定义标签，返回自定义标签数量
    private int loadCustomLabel() {
        // Stored as a JSON array string; "[]" means no custom labels and skips parsing.
        String json = AppSharePreferencesUtil.getStringForApp(activity, "welfare");
        try {
            if (!"[]".equals(json)) {
                JSONArray array = new JSONArray(json);
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    String label = array.get(i).toString();
                    list.add(new MenuBean("", label));
                }
                // The count equals the array length, so it matches the number of labels just
                // appended.
                return len;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A parse error also returns 0.
        return 0;
    }

    View.OnClickListener sureClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The result intent targets PublicPositionActivity, but it is only handed back through
            // setResult.
            Intent intent = new Intent(getApplication(), PublicPositionActivity.class);
            List<String> stringList = new ArrayList<>();
            for (MenuBean menuBean : welfareAapter.hashSet) {
                stringList.add(menuBean.name);
            }
            intent.putExtra("welfare", (Serializable) stringList);

            // Result code 1 with the "welfare" list of names; each entry is a MenuBean name from
            // the selection.
            setResult(1, intent);
            finish();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }
}
