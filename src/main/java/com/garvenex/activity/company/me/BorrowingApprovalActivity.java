/*
 * Lists borrowing applications by status tab, with date and employer filters, and lets the user
 * reject or approve the selected entries, or, for labour users, pay them through a payment page
 * and then view pay records. Tab clicks, filter picks and list refreshes set pageNum, selectTab
 * and the time fields, then call refreshData. refreshData builds the request and routes the reply
 * either to callback, which fills beanList for adapter, or, when selectTab is 6, to payRecordCall,
 * which fills payList for payRecordAdapter. Two shared-preference flags, "go pay..." and "labor
 * auth pay", carry payment and authorisation state across onResume.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.H5PayDemoActivity;
import com.garvenex.adapter.BorrowApprovalAdapter;
import com.garvenex.adapter.PayRecordAdapter;
import com.garvenex.adapter.PayRecordBean;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.BorrowApplay;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.LaborAuthBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.AuthController;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.PlayDialog;
import com.garvenex.dialog.RejectDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.BottomCalenderMenu;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.HeaderMenuView;
import com.garvenex.view.TabView1;
import com.garvenex.view.WheelChoiceMenu;
import com.garvenex.view.WrapRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BorrowingApprovalActivity extends BaseActivity {
  @BindView(R.id.wrap_recyler) WrapRecyclerView refreshLayout;
  // 内容列表adapter
  BorrowApprovalAdapter adapter;
  /**
   * Backs the pay-record list; refreshData swaps the recycler view between this adapter and
   * adapter, depending on selectTab.
   */
  PayRecordAdapter payRecordAdapter;
  @BindView(R.id.tabs) TabView1 tabLayout;
  @BindView(R.id.button_select) ButtomSelectView buttomSelectView;
  @BindView(R.id.headerMenu) HeaderMenuView headerMenuView;
  /**
   * startTime and endTime are set together by the calendar menu, and are sent only when both are
   * non-empty.
   */
  String startTime;
  String endTime;
  /**
   * "2" marks a rejection and "1" an approval; it is written before borrowApproval and read again
   * in approvalCall to pick the toast.
   */
  String status;
  //用工企业id
  String factoryId;
  /**
   * Reused for every borrow-list request, so filters persist between pages; refreshData overwrites
   * or removes its keys.
   */
  private HttpParams params;
  /**
   * tabs and valus are parallel arrays: a tab index maps to the status value at the same index,
   * e.g. index 2 in the resident/shop set gives status 4.
   */
  String[] tabs = null;
  int DATECODE = 12;
  int[] valus = null;
  // 上面导航选择的状态
  int selectTab = 0;
  UserController controller = new UserController();
  PositionController positionController = new PositionController();

  List<BorrowApplay> beanList = new ArrayList<>();
  List<PayRecordBean> payList = new ArrayList<>();
  /**
   * Separate parameters for the pay-record request, so its keys never mix with the borrow-list
   * filters.
   */
  HttpParams recordPar = new HttpParams();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tvTitle.setText("借支申请");
  }

  @Override protected void setView() {
    setContentView(R.layout.activity_borrowing_apply_record);
    ButterKnife.bind(this);
    requestReadWritePermission();
    // Clears the payment flag at setup so onResume switches to the pay-record tab only after a
    // payment started from this screen.
    UserSharedPreferencesUtil.saveBoolean(activity,"go pay...",false);
    headerMenuView.setFirstLeftLabel("申请日期");
    headerMenuView.setFirstMiddleLabel("用工企业");
    headerMenuView.hideSlideMenu();
    headerMenuView.setCallBack(new HeaderMenuView.CallBack() {
      @Override public void onLeftClick() {
        CalenderParms parms = new CalenderParms();
        parms.startDate = startTime;
        parms.endDate = endTime;
        parms.isRequestData = false;
        BottomCalenderMenu calenderMenu = new BottomCalenderMenu(activity);
        calenderMenu.setShowView(headerMenuView);
        calenderMenu.setParms(parms);
        calenderMenu.setCallback(new BottomCalenderMenu.Callback() {
          @Override public void onSelectDate(String start, String end, String title, String str) {
            startTime = start;
            endTime = end;
            headerMenuView.setLeftLabel(title);
            // Going back to page 1 makes callback replace the list instead of appending to it.
            pageNum = 1;
            refreshData();
          }
        });
        calenderMenu.show();
      }

      @Override public void onMiddleClick() {
        WheelChoiceMenu positionMenu = new WheelChoiceMenu(activity);
        positionMenu.setData(positionController.employerList);
        positionMenu.setCallback(new WheelChoiceMenu.Callback() {
          @Override public void onSelectItem(MenuBean bean) {
            factoryId = bean.id;
            headerMenuView.setMiddleLabel(bean.name);
            pageNum = 1;
            refreshData();
          }
        });
        positionMenu.setShowView(headerMenuView);
        positionMenu.show();
      }

      @Override public void onRightClick() {

      }
    });

    adapter = new BorrowApprovalAdapter(beanList);
    adapter.setActivity(activity);
    adapter.userType = getUser_2().getStatus();
    adapter.residentFunction = getUser_2().isResidentFactory();
    payRecordAdapter = new PayRecordAdapter(payList);
    payRecordAdapter.borrow = true;
    payRecordAdapter.activity = activity;
    payRecordAdapter.setCallback(new PayRecordAdapter.Callback() {
      @Override public void onCancelChange() {
        refreshData();
      }
    });
    params = new HttpParams();
    adapter.status = selectTab;
    refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // Pull-to-refresh resends the existing parameters with only pageNum changed; for borrow
        // lists the selection is cleared because the rows will be replaced.
        pageNum = 1;
        if(selectTab==6){
          recordPar.put("pageNum", pageNum);
          controller.payRecord(recordPar,payRecordCall);
        }else {
          buttomSelectView.setUnSelectDrawable();
          adapter.selectList.clear();
          params.put("pageNum", pageNum);
          controller.borrowApplayQuery(params, callback);
        }
      }

      @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // pageNum is incremented before the request, and the error callbacks decrement it again so
        // a failed page can be retried.
        pageNum++;
        if(selectTab==6){
          recordPar.put("pageNum", pageNum);
          controller.payRecord(recordPar,payRecordCall);
        }else {
          params.put("pageNum", pageNum);
          controller.borrowApplayQuery(params, callback);
        }
      }
    });
    buttomSelectView.setCallBack(new ButtomSelectView.CallBack() {
      @Override public void onLeft() {
        // Rejection is offered only to non-labour users; for labour users the left button does
        // nothing.
        if (getUser_2().getStatus() != UserTypeContancts.LABOUR) {
          final RejectDialog rejectDialog = new RejectDialog(activity);
          rejectDialog.setCallback(new RejectDialog.Callback() {
            @Override public void sure(String content) {
              // An empty reason shows a toast and leaves the dialog open; only a non-empty reason
              // dismisses it and sends status "2".
              if (TextUtils.isEmpty(content)) {
                showToast("驳回原因不能为空");
              } else {
                rejectDialog.dismiss();
                status = "2";
                borrowApproval(content);
              }
            }
          });
          rejectDialog.showDialog(null);
        }
      }

      @Override public void onRight() {
        int size = adapter.selectList.size();
        // Guards run in order: at least one row must be selected, then, for labour users, at most
        // 200 rows, then the payment-auth flag must be set.
        if (size <= 0) {
          showToast("你未选择人员");
          return;
        }
        if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
          if (size > 200) {
            showToast("选择的人员不能超过200");
            return;
          }
          // The flag is set by authCheckCall after the check in onResume; until then the auth
          // dialog is shown instead of the payment dialog.
          if(!UserSharedPreferencesUtil.getBoolean(activity,"labor auth pay",false)&&getUser_2().getStatus() == UserTypeContancts.LABOUR){
            AuthController authController = new AuthController();
            authController.activity = activity;
            authController.showDialog();
            return;
          }
          // ids and amount are captured when the dialog opens, so the click sends the selection
          // shown in the dialog even if it changes later.
          final String ids = adapter.getIds();
          final PlayDialog dialog = new PlayDialog(activity);
          dialog.borrow = true;
          final String amount = adapter.amount+"";
          dialog.fillData(amount, size);
          dialog.setClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
              JSONObject jsonObject = new JSONObject();
              try {
                jsonObject.put("advanceIds", ids);
                jsonObject.put("status", "4");
                jsonObject.put("appSchema", "comhaoojobhaoojobservice://");
                jsonObject.put("totalMoney", amount);
                jsonObject.put("orderTitle", ""+dialog.getOderTitle());
              } catch (JSONException e) {
                e.printStackTrace();
              }
              // On success, callback2 opens the payment page with the returned URL.
              controller.playAmount(jsonObject, callback2);
              dialog.dismiss();
            }
          });
          dialog.show();
        } else {
          status = "1";
          borrowApproval("");
        }
      }

      @Override public void onMiddle() {

      }

      @Override public void onSelect() {
        // Select-all toggle: if it was off, every loaded row is marked selected and added to
        // selectList; if it was on, rows are marked unselected and selectList is cleared
        // afterwards.
        for (BorrowApplay applay : beanList) {
          applay.isSelect = !buttomSelectView.isSelect;
          adapter.selectList.add(applay);
        }
        adapter.notifyDataSetChanged();
        if (!buttomSelectView.isSelect) {
          buttomSelectView.setSelectDrawable();
          buttomSelectView.isSelect = true;
        } else {
          buttomSelectView.setUnSelectDrawable();
          buttomSelectView.isSelect = false;
          adapter.selectList.clear();
        }
        // The count is read 100 ms later on the view's thread, so it reflects selectList after
        // this handler has finished.
        buttomSelectView.postDelayed(new Runnable() {
          @Override public void run() {
            buttomSelectView.changeSelectCount(adapter.selectList.size());
          }
        }, 100);
      }
    });
    adapter.setCallback(new BorrowApprovalAdapter.Callback() {
      @Override public void onSelectChange() {
        buttomSelectView.postDelayed(new Runnable() {
          @Override public void run() {
            buttomSelectView.setSelectCount(adapter.selectList.size());
          }
        }, 100);
      }
    });
    // Resident-factory and shop users get four status tabs with reject and approve buttons; all
    // other users get the pending-payment tab and the pay-record tab, with one pay button.
    if (getUser_2().isResidentFactory()|| getUser_2().getStatus() == UserTypeContancts.SHOP) {
      tabs = new String[] {"待审批", "待打款","已打款", "已驳回",};
      valus = new int[] {0, 1,4, 2,};
      buttomSelectView.twoMode();
      buttomSelectView.setLeftText("驳回");
      buttomSelectView.setRightText("通过");
      adapter.isShowSelectView = true;
    } else {
      tabs = new String[] {"待打款", "打款记录"};
      valus = new int[] {1, 6};
      // Starts on status 1 so the first load matches the first tab of the two-tab set.
      selectTab = 1;
      adapter.isShowSelectView = true;
      buttomSelectView.setVisibility(View.VISIBLE);
      buttomSelectView.oneMode("发放借支", R.color.blue_color, R.color.white);
    }
    positionController.getBorrowForFactory(selectTab);
    tabLayout.setTabTitle(tabs);
    tabLayout.setCallback(new TabView1.Callback() {
      @Override public void onItemClick(int index) {
        // Maps the clicked index to its status value, e.g. index 1 in the two-tab set gives 6, the
        // pay records.
        selectTab = valus[index];
        adapter.status = selectTab;
        // The selection UI and the header filters appear only on status 0, or on status 1 for
        // labour users; every other tab hides them.
        if((getUser_2().getStatus() == UserTypeContancts.LABOUR && selectTab == 1)||selectTab==0){
          adapter.isShowSelectView = true;
          buttomSelectView.setVisibility(View.VISIBLE);
          headerMenuView.setVisibility(View.VISIBLE);
        }else{
          adapter.isShowSelectView = false;
          buttomSelectView.setVisibility(View.GONE);
          headerMenuView.setVisibility(View.GONE);
        }
        beanList.clear();
        pageNum = 1;
        refreshData();
      }
    });
    refreshLayout.setAdapter(adapter);
    refreshLayout.setEmpty(R.mipmap.ic_no_monkey, "");
  }

  /**
   * Sends the ids of the selected rows with the current status; a reject reason is added only when
   * the status is "2". approvalCall then reloads the list.
   */
  void borrowApproval(String reject) {
    UserController controller = new UserController();
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("advanceIds", adapter.getIds());
      jsonObject.put("status", status);
      if ("2".equals(status)) {
        jsonObject.put("rejectReason", reject);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    controller.borrowApproval(jsonObject, approvalCall,activity);
  }

  void refreshData() {
    // The date filter is applied only when both ends are set; otherwise the keys are removed so an
    // earlier range stops applying.
    if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)) {
      params.put("endTime", endTime);
      params.put("startTime", startTime);
    }else{
      params.remove("endTime");
      params.remove("startTime");
    }
    // Pay records use recordPar with type "1" and the pay-record adapter; the header filters are
    // hidden for this tab.
    if(selectTab==6){
      headerMenuView.setVisibility(View.GONE);
      recordPar.put("type", "1");
      recordPar.put("pageSize", pageSize);
      recordPar.put("pageNum", pageNum);
      controller.payRecord(recordPar, payRecordCall);
      refreshLayout.setAdapter(payRecordAdapter);
    }else {
      // The selection is reset only when loading page 1, so load-more keeps the rows already
      // ticked.
      if (pageNum == 1) {
        buttomSelectView.setUnSelectDrawable();
        adapter.selectList.clear();
      }
      params.put("status", selectTab + "");
      params.put("pageSize", pageSize);
      params.put("pageNum", pageNum);
      refreshLayout.setAdapter(adapter);
      controller.borrowApplayQuery(params, callback);
    }
    // For status 1, a separate request also fetches the total amount, filtered by the same dates
    // and by factoryId when set; MoneyCall stores the result.
    if(selectTab==1) {
      HttpParams httpParams = new HttpParams();
      httpParams.put("status",selectTab+"");
      if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)) {
        httpParams.put("endTime", endTime);
        httpParams.put("startTime", startTime);
      }
      if(!TextUtils.isEmpty(factoryId)) {
        httpParams.put("factoryId", factoryId);
      }
      controller.borrowQueryAmount(httpParams,MoneyCall);
    }
  }

  /**
   * Page 1 replaces beanList and ends the refresh animation; later pages append and end the
   * load-more animation.
   */
  ResponseListCallback<BorrowApplay> callback = new ResponseListCallback<BorrowApplay>() {

    @Override public void onSuccess(List<BorrowApplay> list) {
      if (pageNum == 1) {
        beanList.clear();
        refreshLayout.finishRefreshing();
      } else {
        refreshLayout.finishLoadmore();
      }
      beanList.addAll(list);
      // Passes the size of this page and the server total from the controller, so the view can
      // decide whether more pages remain.
      refreshLayout.checkLoadMoreAndHeight(list.size(), controller.totalSize);
      adapter.notifyDataSetChanged();
      buttomSelectView.setPageInfo(0, controller.totalPageCount, controller.totalSize);
      // The bottom bar's visibility is set again after every load, using the same rule as the tab
      // click.
      if((getUser_2().getStatus() == UserTypeContancts.LABOUR && selectTab == 1)||selectTab==0){
        buttomSelectView.setVisibility(View.VISIBLE);
      }else{
        buttomSelectView.setVisibility(View.GONE);
      }
    }

    @Override public void onError(String msg) {
      // A failed first page empties the list and shows the message in the empty view; a failed
      // later page undoes the increment, e.g. a failed page 3 sets pageNum back to 2, so the next
      // load-more asks for page 3 again.
      if (pageNum == 1) {
        beanList.clear();
        buttomSelectView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshResult(msg);
        refreshLayout.finishRefreshing();
        refreshLayout.setEmptyView(adapter, null);
      } else {
        pageNum--;
        refreshLayout.finishLoadmore();
      }
    }
  };
  ResponseListCallback<PayRecordBean> payRecordCall = new ResponseListCallback<PayRecordBean>() {
    @Override public void onSuccess(List<PayRecordBean> list) {
      if (pageNum == 1) {
        payList.clear();
        refreshLayout.finishRefreshing();
      } else {
        refreshLayout.finishLoadmore();
      }
      payList.addAll(list);
      // Unlike the borrow list, this passes the accumulated payList size together with the server
      // total.
      refreshLayout.checkLoadMoreAndHeight(payList.size(), controller.totalSize);
      payRecordAdapter.notifyDataSetChanged();
    }

    @Override public void onError(String msg) {
      if (pageNum == 1) {
        payList.clear();
        refreshLayout.setRefreshResult(msg);
        refreshLayout.finishRefreshing();
        refreshLayout.setEmptyView(payRecordAdapter, null);
        payRecordAdapter.notifyDataSetChanged();
      } else {
        pageNum--;
        refreshLayout.finishLoadmore();
      }
    }
  };

  /**
   * Stores the returned amount string in money; errors leave the previous value unchanged.
   */
  ResponseCallback<String> MoneyCall = new ResponseCallback<String>() {
    @Override
    public void onSuccess(String msg) {
      money = msg;
    }

    @Override
    public void onError(String msg) {

    }
  };

  String money;

  // 打款的回调
  ResponseCallback<String> callback2 = new ResponseCallback<String>() {
    // The flag is saved before leaving for the payment page, so onResume on return switches to the
    // pay-record view.
    @Override public void onSuccess(String response) {
      UserSharedPreferencesUtil.saveBoolean(activity,"go pay...",true);
      Intent intent = new Intent(activity, H5PayDemoActivity.class);
      intent.putExtra("url", response);
      redirectActivity(intent, false);
    }

    @Override public void onError(String msg) {
      showToast(msg);
    }
  };

  boolean goPay;
  ResponseCallback<LaborAuthBean> authCheckCall = new ResponseCallback<LaborAuthBean>() {
    @Override
    public void onSuccess(LaborAuthBean msg) {
      // The auth flag is set only when the reply has a non-empty groupAlipayInfoId; once it is
      // saved, onResume stops re-checking.
      if(msg!=null&&!TextUtils.isEmpty(msg.groupAlipayInfoId)){
        UserSharedPreferencesUtil.saveBoolean(activity,"labor auth pay",true);
      }
    }

    @Override
    public void onError(String msg) {

    }
  };
  // 审批的回调
  ResponseCallback<String> approvalCall = new ResponseCallback<String>() {
    @Override public void onSuccess(String response) {
      // status still holds the value sent by borrowApproval, so the toast matches the action
      // taken.
      if ("2".equals(status)) {
        showToast("已驳回");
      } else {
        showToast("已审批");
      }
      refreshData();
    }

    @Override public void onError(String msg) {
      showToast(msg);
    }
  };

  @Override
  protected void onResume() {
    super.onResume();
    // Labour users without the saved auth flag have the server checked on every resume until the
    // flag is stored.
    if(!UserSharedPreferencesUtil.getBoolean(activity,"labor auth pay",false)&&getUser_2().getStatus() == UserTypeContancts.LABOUR){
        controller.checkAuth(authCheckCall);
    }
    goPay = UserSharedPreferencesUtil.getBoolean(activity,"go pay...",false);
    // After a payment, the flag is cleared so the switch happens once; the tab bar highlights
    // index 1 and selectTab becomes 6, the pay-record status, with the selection UI and filters
    // hidden.
    if(goPay&&getUser_2().getStatus() == UserTypeContancts.LABOUR){
      UserSharedPreferencesUtil.saveBoolean(activity,"go pay...",false);
      tabLayout.clickIndex = 1;
      tabLayout.invalidate();
      pageNum = 1;
      selectTab = 6;
      adapter.isShowSelectView = false;
      buttomSelectView.setVisibility(View.GONE);
      headerMenuView.setVisibility(View.GONE);
    }
    // setView never loads data itself, so the first load and every reload after returning to the
    // screen happen here.
    refreshData();
  }
}
