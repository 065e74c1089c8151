/*
 * Shows the current user's company details. Names and logo are first filled from the cached user,
 * then getGroupInfo replaces them, and fills in the address, when groupCall succeeds. Users whose
 * status equals LABOUR are asked for camera, audio and storage permissions and see a two-row label
 * list: one row for external display and one for certification. Other users see the list hidden.
 * Tapping the certification row opens the auth details if the user is authenticated; otherwise it
 * requests an auth URL and opens that URL in the contract web view.
 */
package com.garvenex.activity.company.me;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.adapter.FullLabelAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.bean.GroupBean;
import com.garvenex.bean.UserBean;
import com.garvenex.config.Config;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.ContractController;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.PermissionUtils;
import com.garvenex.view.FullLabelView;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoActivity extends BaseActivity {


    /**
     * Row list that is filled and clickable only for LABOUR users; for all other users it is
     * hidden.
     */
    @BindView(R.id.full_view)
    FullLabelView fullView;
    //查看全称
    @BindView(R.id.tv_full)
    TextView tvFull;
    //查看简称
    @BindView(R.id.tv_short)
    TextView tvShort;

    // 企业logo
    @BindView(R.id.iv_company_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    View rlAddress;

    /**
     * controller loads the group info, labelBeanList holds the two display rows, and
     * contractController fetches the auth URL.
     */
    UserController controller = new UserController();
    List<FullLabelBean> labelBeanList = new ArrayList<>();
    ContractController contractController = new ContractController();


    /**
     * Requested only for LABOUR users. Every result callback below is empty, so granting or
     * refusing changes nothing on this screen.
     */
    final String[] permissionsGroup =   //Android 6.0新特性一些危险的权限必须要进行运行时动态权限申请
            {
                    Manifest.permission.CAMERA,
                    Manifest.permission.CAPTURE_AUDIO_OUTPUT,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, //存储权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                    //写入权限
            };


    /**
     * Binds the annotated views. onCreate uses tvFull, tvShort and ivLogo right after
     * super.onCreate, so this binding must already have run by then.
     */
    @Override
    protected void setView() {
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitle("企业信息");

        // These are provisional values from the cached user; groupCall overwrites both texts once
        // the server answers.
        tvFull.setText(getUser_2().getGroupFullName());
        tvShort.setText(getUser_2().getGroupAbbreviationName());
        controller.getGroupInfo(getUser_2().getGroupId(), groupCall);
        // The user's icon is shown until groupCall loads the group's icon into the same view.
        GlideUitl.load(activity, getUser_2().getIconUrl(), ivLogo);
        if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
            new PermissionUtils(activity).requestPermission(new PermissionUtils.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    //已开启权限
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    //权限被拒绝
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    //权限已被永久拒绝
                }
            }, permissionsGroup);
        }


        // The right text is assigned twice, and the later assignment wins, so this row shows the
        // group's short name.
        FullLabelBean bean0 = new FullLabelBean();
        bean0.leftLable = "对外展示";
        bean0.rightLable = "微官网";
        bean0.isClick = true;
        bean0.rightLable = getUser_2().getGroupAbbreviationName();
        bean0.rightLableColor = R.color.remark_color;


        labelBeanList.add(bean0);

        FullLabelBean bean1 = new FullLabelBean();
        bean1.leftLable = "企业认证";
        bean1.leftLableAdd = "(电子合同用)";
        bean1.isClick = true;
        // An authenticated user gets a right label; an unauthenticated user gets a right hint
        // instead, leaving rightLable unset.
        if (getUser_2().isAuth()) {
            bean1.rightLable = "已认证";
        } else {
            bean1.rightHint = "未认证";
        }

        bean1.rightLableColor = R.color.remark_color;

        labelBeanList.add(bean1);


        // The status is checked again here, so only LABOUR users get the rows and the click
        // handler.
        if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
            fullView.fillData(labelBeanList);
            fullView.adapter.setCallBack(new FullLabelAdapter.CallBack() {
                @Override
                public void onItemCall(FullLabelBean position) {
                    // Rows are told apart by their left text. Any row that is not the
                    // certification row opens the external site, for example with Config.WEBSITE +
                    // "?id=" + groupId.
                    if (position.leftLable.contains("企业认证")) {
                        if (getUser_2().isAuth()) {
                            redirectActivity(AuthInfoActivity.class, false);
                        } else {
                            // The auth URL comes back asynchronously through authCall.
                            contractController.auth(authCall);
                        }

                    } else {
                        AppUtils.jumpToSecondPage(activity, Config.WEBSITE + "?id=" + getUser_2().getGroupId(), "微官网");
                    }
                }
            });
        } else {
            fullView.setVisibility(View.GONE);
        }


    }

    /**
     * The returned string is the page to load, passed as the "url" extra. finish() removes this
     * screen, so pressing back from the contract page skips it.
     */
    ResponseCallback<String> authCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            Intent intent = new Intent(activity, WebViewContractActivity.class);
            intent.putExtra("url", data);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(String desc) {

        }
    };


    /**
     * This is the only path in this class that sets the address from group data. On error the
     * cached names and logo stay on screen.
     */
    ResponseCallback<GroupBean> groupCall = new ResponseCallback<GroupBean>() {
        @Override
        public void onSuccess(GroupBean data) {
            tvShort.setText(data.getAbbreviationName());
            tvFull.setText(data.getFullName());
            tvAddress.setText(data.getFullAddress());
            GlideUitl.load(activity, data.getIconUrl(), ivLogo);
        }

        @Override
        public void onError(String desc) {

        }
    };


    /**
     * Sets the address and only then makes the address row clickable, so the row stays inert until
     * this callback succeeds.
     */
    ResponseCallback<UserBean> UserCall = new ResponseCallback<UserBean>() {
        @Override
        public void onSuccess(UserBean data) {
            tvAddress.setText(data.getFullAddress());
            rlAddress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The text is read at click time, so the map opens whatever address the view
                    // is showing at that moment.
                    AppUtils.goMap(activity,tvAddress.getText().toString());

                }
            });
        }

        @Override
        public void onError(String desc) {

        }
    };

}
