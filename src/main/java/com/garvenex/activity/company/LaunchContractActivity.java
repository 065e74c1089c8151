/*
 * Shows one contract batch: header details and three per-status counts come from a statistics
 * request, and a paged list of contract entries is filtered by the status of the chosen tab.
 * refresh() clears the selection, rebuilds the shared HttpParams at page 1 with the current
 * status, and sends both the list and the statistics request; reaching the scroll bottom appends
 * further pages through the same list callback. The bottom bar acts on the adapter's selection:
 * cancel, sign after a quota dialog, or save (regenerate) when status is 7. A scroll listener
 * moves the tab view between an inline container and a pinned header, and onResume reads a stored
 * flag to decide between a plain reload and a follow-up dialog.
 */
package com.garvenex.activity.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.adapter.ContractAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ContractBean;
import com.garvenex.bean.ContractNumBean;
import com.garvenex.bean.ContractStaticsBean;
import com.garvenex.controller.ContractController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.BuysContractDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.ActivityStackManager;
import com.garvenex.utils.AnimationHelp;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.BoderImageView;
import com.garvenex.view.ButtomSelectView;
import com.garvenex.view.CountTabView;
import com.garvenex.view.HoverScrollview;
import com.garvenex.view.PackRecyclerView;
import com.lihang.ShadowLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchContractActivity extends BaseActivity {

    @BindView(R.id.countTabview)
    CountTabView countTab;
    @BindView(R.id.in_hover1)
    LinearLayout inTabParentView;
    @BindView(R.id.out_hover1)
    ShadowLayout outTabParent;
    @BindView(R.id.button_select)
    ButtomSelectView buttomSelectView;
    @BindView(R.id.recycleView)
    PackRecyclerView refreshLayout;
    @BindView(R.id.out_title)
    TextView tvOutTitle;
    @BindView(R.id.hoverScrollview)
    HoverScrollview scrollview;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.tv_contract_time)
    TextView tvContractTime;
    /**
     * Built over beanList in onCreate; its isShowSelectView flag and selectList are read and
     * written directly from this activity.
     */
    ContractAdapter contractAdapter;
    /**
     * Created once and reused by refresh() and by paging, so each put overwrites the previous
     * value for that key.
     */
    HttpParams params;
    /**
     * Last vertical scroll offset seen by the scroll listener; only written here.
     */
    int scrollH;
    /**
     * True while the pinned header is animated in, so the show/hide animations run once per
     * threshold crossing and not on every scroll event.
     */
    boolean isShowFilter;
    boolean isTop;
    AnimationHelp animationHelp = new AnimationHelp();
    /**
     * Status value sent with list requests; starts at 0, which matches values[0], the first tab.
     */
    int status = 0;
    // status filter for each tab index
    int[] values = new int[]{0, 1, 7};
    /**
     * Owned here and handed to the adapter, so clearing or appending it changes what the list
     * shows after notifyDataSetChanged.
     */
    List<ContractBean> beanList = new ArrayList<>();
    /**
     * After a list response it holds totalPageCount and totalSize, which paging and the bottom
     * bar's page info read.
     */
    ContractController controller = new ContractController();
    @BindView(R.id.ll_contract_head)
    LinearLayout inContractHead;
    /**
     * Tells the shared callback which request finished; it is set just before each cancel or sign
     * call.
     */
    boolean isSign = true;
    /**
     * Remaining quota from contractNum; stays 0 until that response arrives and decides whether
     * the sign dialog gets a confirm action.
     */
    int usableCount;
    @BindView(R.id.biv_logo)
    BoderImageView logoBiv;
    /**
     * Both ids come from intent extras; contractId goes into every list, statistics and save
     * request.
     */
    String jobId;
    String contractId;

    /**
     * A null bean or an error both zero the tab counts; in every case the select-all flag is
     * reset.
     */
    ResponseCallback<ContractStaticsBean> staticCall = new ResponseCallback<ContractStaticsBean>() {
        @Override
        public void onSuccess(ContractStaticsBean bean) {
            if (bean != null) {
                fillData(bean);
            } else {
                resetZero();
            }
            buttomSelectView.isSelect = false;
        }

        @Override
        public void onError(String msg) {
            resetZero();
            buttomSelectView.isSelect = false;
        }
    };



    /**
     * Page 1 replaces the list and later pages append, then the bottom bar and list margin are set
     * for the current status.
     */
    ResponseListCallback<ContractBean> responseCallback = new ResponseListCallback<ContractBean>() {
        @Override
        public void onSuccess(List<ContractBean> entityList) {
            if (pageNum == 1) {
                beanList.clear();
            }
            beanList.addAll(entityList);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
            // Status 1 has no batch actions, so the bar is hidden and the 75dp margin reserved for
            // it is removed.
            if (status == 1) {
                buttomSelectView.setVisibility(View.GONE);
                layoutParams.setMargins(0, 0, 0, 0);
                contractAdapter.isShowSelectView = false;
            } else {
                // The 75dp bottom margin keeps the last rows from sitting under the visible bar.
                layoutParams.setMargins(0, 0, 0, ScreenUtil.dp2px(75));
                contractAdapter.isShowSelectView = true;
                buttomSelectView.setPageInfo(0, controller.totalPageCount, controller.totalSize);
                // With status 7 the right button carries the regenerate label, matching onRight,
                // which calls save instead of opening the sign dialog.
                if (status == 7) {
                    buttomSelectView.setRightText("重新生成");
                } else {
                    buttomSelectView.setRightText("批量签章");
                }

                buttomSelectView.setVisibility(View.VISIBLE);
            }
            refreshLayout.setLayoutParams(layoutParams);
            contractAdapter.notifyDataSetChanged();

        }

        @Override
        public void onError(String msg) {
            // Only a failed first page empties the list and shows the empty view; a failed later
            // page keeps what is already loaded.
            if (pageNum == 1) {
                beanList.clear();
                refreshLayout.setEmptyView(contractAdapter, null);
                contractAdapter.notifyDataSetChanged();
                buttomSelectView.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                refreshLayout.setLayoutParams(layoutParams);
            }
        }
    };

    /**
     * Scroll threshold for pinning the tabs: 100dp while inline and 25dp once pinned, so after
     * pinning at y=100 the tabs stay pinned until y drops below 25.
     */
    private int topHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBlueStatusBar();
        setTitle("发起详情");
        // Back asks for confirmation, then finishes three earlier activities from the stack and
        // this one.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("关闭后，可以从“我的-我的合同”页面查看或继续签署合同");
                builder.setOnlyPositiveButton(true);
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityStackManager.getInstance().finishActivity(ContractActivity.class);
                        ActivityStackManager.getInstance().finishActivity(JobStateActivity.class);
                        ActivityStackManager.getInstance().finishActivity(SelectPeopleActivity.class);

                        finish();
                    }
                });
                builder.create().show();
            }
        });

        // Missing extras give null, which is passed on unchanged into params and JSON bodies.
        jobId = getIntent().getStringExtra("jobId");
        contractId = getIntent().getStringExtra("contractId");

        // pageSize is a base-class field; refresh() sends it with every first-page request.
        pageSize = 20;
        buttomSelectView.twoMode();
        buttomSelectView.setLeftText("删除");
        buttomSelectView.setRightText("批量签章");

        buttomSelectView.setCallBack(new ButtomSelectView.CallBack() {
            @Override
            public void onLeft() {
                // With nothing selected, a toast is shown and no request is sent; onRight does the
                // same.
                if (contractAdapter.getSelectCount() <= 0) {
                    showToast("你未选择人员");
                    return;
                }
                // Cleared so that the shared callback refreshes the list on success instead of
                // opening the web view.
                isSign = false;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("contractInfoIds", contractAdapter.getSelect());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                controller.cancel(jsonObject, callback, activity);
            }

            @Override
            public void onMiddle() {

            }

            @Override
            public void onRight() {
                if (contractAdapter.getSelectCount() <= 0) {
                    showToast("你未选择人员");
                    return;
                }
                // Regenerate sends contractId, the selected apply ids and jobId to save;
                // genCallback reloads on success.
                if (status == 7) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("contractId", contractId);
                        jsonObject.put("jobApplyIds", contractAdapter.getSelectApplyIds());
                        jsonObject.put("jobId", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    controller.save(jsonObject, genCallback, activity);
                } else {
                    // The dialog is created lazily once and reused, refilled each time with the
                    // current quota and selection count.
                    if (dialog == null) {
                        dialog = new BuysContractDialog(activity);
                    }
                    dialog.fillData(usableCount, contractAdapter.getSelectCount());
                    dialog.show();
                    // Only when usableCount is positive is a confirm listener attached that signs
                    // the selected entries.
                    if (usableCount > 0) {
                        dialog.setClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("contractInfoIds", contractAdapter.getSelect());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Set so that the shared callback opens the returned url in the
                                // web view activity.
                                isSign = true;
                                controller.sign(jsonObject, callback, activity);
                            }
                        });
                    }
                }
            }

            @Override
            public void onSelect() {
                // Toggles select-all using the old flag value: when not selected, each bean is
                // marked and added until selectList holds 20 (size > 19 stops the 21st, so 25
                // loaded rows give 20 marked and a toast); when selected, each bean is unmarked.
                for (ContractBean bean : beanList) {
                    if (!buttomSelectView.isSelect && contractAdapter.selectList.size() > 19) {
                        showToast("一次最多只能选择20名会员");
                        break;
                    }

                    bean.isSelect = !buttomSelectView.isSelect;
                    contractAdapter.selectList.add(bean);
                }
                contractAdapter.notifyDataSetChanged();
                // Flag and drawable flip only after the loop, which must read the previous value;
                // deselecting also empties selectList.
                if (!buttomSelectView.isSelect) {
                    buttomSelectView.setSelectDrawable();
                    buttomSelectView.isSelect = true;
                } else {
                    buttomSelectView.setUnSelectDrawable();
                    buttomSelectView.isSelect = false;
                    contractAdapter.selectList.clear();
                }
                // The bar reads the adapter's count 100 ms later, after the changes above.
                buttomSelectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttomSelectView.changeSelectCount(contractAdapter.getSelectCount());
                    }
                }, 100);
            }
        });

        contractAdapter = new ContractAdapter(beanList);
        contractAdapter.activity = activity;
        // status is still 0 here, so this leaves the selector shown until a tab or response
        // changes it.
        if (1 == status || 5 == status || 4 == status) {
            contractAdapter.isShowSelectView = false;
        }
        // Any per-row selection change pushes the new count to the bottom bar.
        contractAdapter.setCallback(new ContractAdapter.Callback() {
            @Override
            public void onSelectChange() {
                buttomSelectView.setSelectCount(contractAdapter.getSelectCount());
            }
        });

        refreshLayout.setAdapter(contractAdapter);

        params = new HttpParams();

        topHeight = ScreenUtil.dp2px(100);
        // Crossing topHeight moves countTab between the inline container and the pinned
        // ShadowLayout, switching status bar mode and list nested scrolling to match.
        scrollview.setScrollViewListener(new HoverScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(HoverScrollview scrollView, int x, int y, int oldx, int oldy) {

                if (y >= topHeight) {

                    if (!isShowFilter) {

                        isShowFilter = true;
                        animationHelp.setShowAnimation(outTabParent, 500);
                        animationHelp.setHideAnimation(inTabParentView, 500);

                    }

                    // The parent check makes the reparenting run once per crossing, since this
                    // listener fires on every scroll step.
                    if (countTab.getParent() != outTabParent) {
                        StatusBarUtil.setLightMode(activity);
                        // Nested scrolling on the list is enabled only while the tabs are pinned.
                        refreshLayout.setNestedScrollingEnabled(true);
                        inTabParentView.removeView(countTab);
                        outTabParent.addView(countTab);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) countTab.getLayoutParams();
                        // Bottom gravity places the moved tab view at the bottom of the pinned
                        // header.
                        layoutParams.gravity = Gravity.BOTTOM;
                        countTab.setLayoutParams(layoutParams);
                        countTab.setBackgroundColor(getResources().getColor(R.color.white));
                        outTabParent.setVisibility(View.VISIBLE);
                        inTabParentView.setVisibility(View.GONE);
                        // Lowering the threshold keeps the tabs pinned until the page scrolls
                        // nearly back to the top.
                        topHeight = ScreenUtil.dp2px(25);
                    }
                    isTop = true;
                } else {

                    if (isShowFilter) {
                        animationHelp.setHideAnimation(outTabParent, 500);
                        animationHelp.setShowAnimation(inTabParentView, 500);
                        isShowFilter = false;
                    }

                    if (countTab.getParent() != inTabParentView) {

                        outTabParent.setVisibility(View.GONE);
                        inTabParentView.setVisibility(View.VISIBLE);
                        refreshLayout.setNestedScrollingEnabled(false);
                        StatusBarUtil.setDarkMode(activity);
                        outTabParent.removeView(countTab);
                        inTabParentView.addView(countTab);
                        countTab.setBackgroundColor(getResources().getColor(R.color.background_space));
                        // Restoring 100dp means the next pin again needs the full header height of
                        // scrolling.
                        topHeight = ScreenUtil.dp2px(100);
                    }
                    isTop = false;
                }
                scrollH = y;
            }
        });

        // The scroll position is reset to the top 500 ms after creation.
        scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 0);
            }
        }, 500);

        scrollview.setScanScrollChangedListener(new HoverScrollview.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {

                // No request once the last page is loaded; for example pageNum 3 with
                // totalPageCount 3 returns, and so does pageNum 1 while totalPageCount is still 0.
                if (pageNum >= controller.totalPageCount) {
                    return;
                }
                pageNum++;
                params.put("pageNum", pageNum);
                controller.list(params, responseCallback);
            }

            @Override
            public void onScrolledToTop() {

            }
        });

        countTab.setCallback(new CountTabView.Callback() {
            @Override
            public void onItemClick(int index) {
                // Tab index maps through values: 0 to 0, 1 to 1, 2 to 7; the selector is hidden
                // for status 1, and for 5 and 4, which values never produces.
                status = values[index];
                if (1 == status || 5 == status || 4 == status) {
                    contractAdapter.isShowSelectView = false;
                } else {
                    contractAdapter.isShowSelectView = true;
                }
                refresh();
            }
        });
        countTab.setBigMode();
        // Quota is fetched once per creation; usableCount keeps that value for later sign dialogs.
        controller.contractNum(numCallback);
        // Clearing the flag here makes the onResume that follows creation do a plain refresh,
        // which is what loads the first page.
        UserSharedPreferencesUtil.saveBoolean(activity, "sign finish", false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.background_space));
    }

    /**
     * Shared by cancel and sign; isSign picks the branch. A sign result opens the web view and
     * finishes three earlier activities, while a cancel result reloads the list.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String url) {
            if (isSign) {
                Intent intent = new Intent(activity, WebViewContractActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                ActivityStackManager.getInstance().finishActivity(ContractActivity.class);
                ActivityStackManager.getInstance().finishActivity(SelectPeopleActivity.class);
                ActivityStackManager.getInstance().finishActivity(JobStateActivity.class);
            } else {
                refresh();
            }
        }

        @Override
        public void onError(String msg) {
            if (isSign) {

            } else {

            }
        }
    };

    ResponseCallback<ContractNumBean> numCallback = new ResponseCallback<ContractNumBean>() {
        @Override
        public void onSuccess(ContractNumBean contractNumBean) {
            // A null bean leaves usableCount at its previous value.
            if (contractNumBean != null)
                usableCount = contractNumBean.getRemain();
        }

        @Override
        public void onError(String msg) {

        }
    };

    BuysContractDialog dialog;

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before the dialog is built so it is asked only once; the negative
        // button finishes this activity and the positive one switches to tab 1.
        if (UserSharedPreferencesUtil.getBoolean(activity, "sign finish", false)) {
            UserSharedPreferencesUtil.saveBoolean(activity, "sign finish", false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("批量签章成功，是否继续发起签章");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Tab index and status are set directly instead of through onItemClick; status
                    // 1 equals values[1], and responseCallback hides the selector for it on
                    // success.
                    countTab.clickIndex = 1;
                    status = 1;
                    countTab.invalidate();
                    refresh();
                    buttomSelectView.setSelectCount(0);
                }
            });
            builder.create().show();
        } else {
            // Without the flag every resume reloads page 1 and zeroes the bar's count.
            refresh();
            buttomSelectView.setSelectCount(0);
        }

    }

    /**
     * Clears all selection state before reloading, and resets pageNum to 1 so responseCallback
     * replaces the list rather than appending; list and statistics requests are sent together.
     */
    public void refresh() {
        buttomSelectView.setUnSelectDrawable();
        buttomSelectView.setSelectCount(0);
        buttomSelectView.isSelect = false;
        contractAdapter.selectList.clear();

        params.put("contractId", contractId);
        params.put("status", status);
        pageNum = 1;
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        controller.list(params, responseCallback);
        controller.statistic(contractId, staticCall);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_luanch_contract);
        ButterKnife.bind(this);
    }

    /**
     * Fills the header and the three tab counts; createTime is formatted with the given pattern
     * and each count gets a suffix, so a failSum of 3 shows as 3 followed by that suffix in the
     * third slot.
     */
    void fillData(ContractStaticsBean bean) {
        tvContractName.setText(bean.getBatchTitle());
        tvContractNum.setText(bean.getNumber());
        String time = DateUtils.formatDate(bean.getCreateTime(), "yyyy年MM月dd日 HH:mm");
        tvContractTime.setText(time);
        GlideUitl.load(activity, bean.getIconUrl(), logoBiv);

        tvOutTitle.setText(bean.getBatchTitle());
        countTab.value[0] = bean.getGroupNotSignedSum() + "份";
        countTab.value[1] = bean.getUserNotSignedSum() + "份";
        countTab.value[2] = bean.getFailSum() + "份";
        countTab.invalidate();
    }

    /**
     * Only a successful save reloads the list; an error leaves the screen unchanged.
     */
    ResponseCallback<String> genCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            refresh();
        }

        @Override
        public void onError(String msg) {

        }
    };

    /**
     * Puts a zero count in all three tab slots and redraws the tab view.
     */
    void resetZero() {
        countTab.value[0] = "0份";
        countTab.value[1] = "0份";
        countTab.value[2] = "0份";
        countTab.invalidate();
    }

}
