/*
 * Shows the members of one uploaded salary sheet, filtered by pay status and member name, with a
 * bulk delete for rows whose upload failed. The sheet passed in the "salary" extra fills the
 * header and sets findTime. The group query in onCreate needs findTime, so fillData runs first.
 * Tab clicks, search text, onResume, successful deletes and the refresh layout all lead to
 * getSalaryInfoList with the shared params. responseListCallback uses pageNum to choose between
 * replacing and appending rows. The bottom bar is shown only for status 3, where select-all and
 * delete work through adapter.selectList.
 */
package com.garvenex.activity.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.StoreSalaryDetailAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.SalaryInfoBean;
import com.garvenex.bean.StoreSalaryBean;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.SearchView;
import com.garvenex.view.TabView1;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreSalaryDetailActivity extends BaseActivity {

    @BindView(R.id.tv_sheet)
    TextView tvSheet;

    @BindView(R.id.tv_factory_name)
    TextView tvFactory;

    @BindView(R.id.tv_detail_info)
    TextView tvInfo;

    /*状态筛选
     * */
    @BindView(R.id.tabFilter)
    TabView1 tabFilterView;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.wrapRecyclerView)
    WrapRecyclerView wrapRecyclerView;

    @BindView(R.id.buttomView)
    ButtomSelectView buttomSelectView;


    StoreSalaryDetailAdapter adapter;

    List<SalaryInfoBean> beanList = new ArrayList<>();

    //状态
    String[] keys = new String[]{"已上传", "发薪中", "已发薪", "上传失败"};
    /**
     * Pay-state codes matched to keys by index: tab 0 sends 0, tab 1 sends 7, tab 2 sends 1 and
     * tab 3 sends 3. Code 3 is the failed-upload state that enables delete.
     */
    int[] values = new int[]{0, 7, 1, 3};
    /**
     * Starts at 0 to match the first tab, and is sent as payState with both the list query and the
     * group query.
     */
    int status = 0;//当前点击的状态

    /**
     * findTime comes from the sheet's create time in fillData; groupId and name narrow the member
     * list, and refresh drops them from params when they are empty.
     */
    String findTime;
    String groupId;
    String name;

    UserController controller = new UserController();
    /**
     * params drives the paged member list and filterPar carries the separate group query, so
     * changing one never changes the other.
     */
    HttpParams params = new HttpParams();

    HttpParams filterPar = new HttpParams();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("上传详情");

        buttomSelectView.setVisibility(View.GONE);
        // Single-button delete mode; the bar stays hidden until the failed-upload tab is picked.
        buttomSelectView.oneMode("删 除",R.color.el_color,R.color.white);
        buttomSelectView.setBackground(R.color.white);
        buttomSelectView.setCallBack(new ButtomSelectView.CallBack() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onMiddle() {

            }

            @Override
            public void onRight() {

                // Delete needs at least one selected row; the request itself is sent from the
                // confirm dialog's positive button.
                if(adapter.getSelectCount()<=0){
                    showToast("你未选择人员");
                    return;
                }

                AlertDialog.Builder message = new AlertDialog.Builder(activity).setMessage("确定删除");
                message.setNegativeButton("取消", negativeListener);
                message.setPositiveButton("确定", positiveListener);
                message.create().show();

            }

            @Override
            public void onSelect() {
                // Each row gets the opposite of the bar's current select state and is added to
                // selectList; when this turns selection off, the branch below empties selectList
                // again.
                for(SalaryInfoBean bean:beanList){
                    bean.isSelect=!buttomSelectView.isSelect;
                    adapter.selectList.add(bean);
                }

                adapter.notifyDataSetChanged();
                if(!buttomSelectView.isSelect){//显示全选
                    buttomSelectView.setSelectDrawable();
                    buttomSelectView.isSelect=true;
                }else{
                    buttomSelectView.setUnSelectDrawable();
                    buttomSelectView.isSelect=false;
                    adapter.selectList.clear();
                }

                // The count label is updated 100 ms later from the size of selectList after the
                // changes above.
                buttomSelectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttomSelectView.changeSelectCount(adapter.selectList.size());
                    }
                },100);
            }
        });

        tabFilterView.setTabTitle(keys);
        tabFilterView.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int position) {
                // Tab index maps to a pay-state code through values, e.g. position 1 gives 7.
                status = values[position];


                if(status==3){//上传失败
                    buttomSelectView.setVisibility(View.VISIBLE);
                    buttomSelectView.oneMode("删 除",R.color.el_color,R.color.white);
                }else{
                    buttomSelectView.setVisibility(View.GONE);
                }

                //修改界面上的状态
                adapter.status = status;

                // The group query is skipped for state 3; every other state reruns it with the new
                // payState.
                filterPar.put("payState", status);
                if (status != 3) {
                    controller.getSalaryGroup(filterPar);
                }

                refresh();
            }
        });

        searchView.setHint("输入会员姓名查询");
        searchView.setBackGroundColor(getResources().getColor(R.color.background_space));
        searchView.setChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change reloads page 1 with the new name; an empty query removes the
                // name filter inside refresh.
                name = searchView.getText();
                refresh();
            }
        });

        adapter = new StoreSalaryDetailAdapter(beanList);
        adapter.activity = activity;
        adapter.status = status;
        wrapRecyclerView.setAdapter(adapter);

        wrapRecyclerView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                params.put("pageNum", pageNum);
                controller.getSalaryInfoList(params, responseListCallback);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // If this page fails, onError decrements pageNum, so the next load-more asks for
                // the same page again.
                pageNum++;
                params.put("pageNum", pageNum);
                controller.getSalaryInfoList(params, responseListCallback);
            }
        });

        // The sheet chosen on the previous screen; if it is absent, fillData returns early,
        // leaving the header unfilled and findTime null.
        StoreSalaryBean bean = (StoreSalaryBean) getIntent().getSerializableExtra("salary");

        //这回填数据 必须赶在 筛选数据之前
        fillData(bean);


        // Initial group query with the sheet time, type 0 and the first tab's pay state.
        filterPar.put("findTime", findTime);
        filterPar.put("type", 0);
        filterPar.put("payState", status);
        controller.getSalaryGroup(filterPar);

        // Only for a resident-factory user is the list limited to this sheet's upload record id,
        // and because refresh never removes that key, it stays in every later request.
        if(getUser_2().isResidentFactory()){
            params.put("salaryUploadRecordId",bean.getId());
        }
    }

    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

        }
    };

    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

            // Selected ids are sent as salaryUserInfoIds; a JSON error is only printed, and the
            // delete request is still sent.
            JSONObject par = new JSONObject();
            try {
                par.put("salaryUserInfoIds",adapter.getSelect());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            controller.salaryInfoDelete(par,callback,activity);

        }
    };

    ResponseCallback<String> callback = new ResponseCallback<String>() {

        @Override
        public void onSuccess(String s) {
            // Shows the server message, then reloads page 1 so that deleted rows disappear.
            showToast(s);
            refresh();
        }

        @Override
        public void onError(String s) {
            showToast(s);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The first list load happens here, after onCreate has put keys such as
        // salaryUploadRecordId into params.
        refresh();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_store_salary_detail);
        ButterKnife.bind(this);
    }

    void fillData(StoreSalaryBean bean) {
        if (bean == null)
            return;
        tvSheet.setText(bean.getSalaryName());
        tvFactory.setText(bean.getFactoryAbbreviationName());
        // E.g. a data amount of 25 shows "25名会员".
        tvInfo.setText(String.format("%d名会员", bean.getDataAmount()));

        // The create time, formatted as yyyy-MM-dd HH:mm:ss, becomes findTime for the group query.
        findTime = DateUtils.formatDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");

    }

    void refresh() {
        // Rebuilds the filters from the current fields. Putting a key and then removing it when
        // empty means a cleared search or group stops filtering. Every call restarts at page 1
        // with the shared pageSize.
        params.put("type", 0);
        params.put("groupId", groupId);
        params.put("name", name);
        if (TextUtils.isEmpty(name)) {
            params.remove("name");
        }
        if (TextUtils.isEmpty(groupId)) {
            params.remove("groupId");
        }

        params.put("payState", status);
        pageNum = 1;
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        controller.getSalaryInfoList(params, responseListCallback);
    }


    ResponseListCallback<SalaryInfoBean> responseListCallback = new ResponseListCallback<SalaryInfoBean>() {
        @Override
        public void onSuccess(List<SalaryInfoBean> list) {

            if (pageNum == 1) {
                beanList.clear();
                wrapRecyclerView.finishRefreshing();
            } else {
                wrapRecyclerView.finishLoadmore();
            }
            beanList.addAll(list);
            wrapRecyclerView.checkLoadMoreAndHeight(beanList.size(),controller.totalSize);
            wrapRecyclerView.setWrapContent();

            adapter.notifyDataSetChanged();

            // For failed uploads, the bar is shown with the controller's page count and total
            // size; every other state hides it.
            if(status==3){//上传失败
                buttomSelectView.setVisibility(View.VISIBLE);
                buttomSelectView.setPageInfo(0,controller.totalPageCount,controller.totalSize);
            }else{
                buttomSelectView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onError(String error) {
            // A failed first page empties the list, hides the bar and shows the error in an empty
            // view; a failed later page only undoes the page increment.
            if (pageNum == 1) {
                beanList.clear();
                buttomSelectView.setVisibility(View.GONE);
                wrapRecyclerView.setRefreshResult(error);
                adapter.notifyDataSetChanged();
                wrapRecyclerView.finishRefreshing();
                wrapRecyclerView.setEmptyView(adapter, null);
            } else {
                pageNum--;
                wrapRecyclerView.finishLoadmore();
            }
        }
    };


}
