/*
 * Runs the company step of registration. Four label rows (short name, full name, region, detailed
 * address) are shown in a FullLabelView. A logo is picked and cropped through PhotoDialog,
 * compressed, uploaded, and its returned URL kept in logoUrl. Tapping the region row opens
 * MenuArea, and tapping the address row opens LabelDialog. On commit every field is checked, and
 * the shared LaborRegisterParameter is filled and posted as a RegisterEvent with step 303;
 * onResume can refill the rows from a returned record.
 */
package com.garvenex.activity.register;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.adapter.FullLabelAdapter;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.AreaEntity;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.bean.LaborRegisterParameter;
import com.garvenex.controller.DistrictControl;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.eventbus.RegisterEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.FullLabelView;
import com.garvenex.view.MenuArea;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompanyFragment extends BaseFragment {

    @BindView(R.id.tv_btn2)
    TextView commitView;
    @BindView(R.id.full_view)
    FullLabelView fullView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    PhotoDialog photoDialog;
    String logoUrl;
    List<FullLabelBean> labelBeanList = new ArrayList<>();
    public LaborRegisterParameter parameter;
    UserController controller = new UserController();
    String area;//地区
    String address;//详细地址
    List<AreaEntity> lists;
    DistrictControl districtControl = new DistrictControl();


    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        photoDialog = new PhotoDialog(activity);
        photoDialog.callBack = callBack;
        lists = new ArrayList<>();
        // The rows are added in a fixed order that onResume relies on by index: 0 short name, 1
        // full name, 2 region, 3 address. The first two get input lengths 6 and 30.
        FullLabelBean labelBean = new FullLabelBean();
        labelBean.leftLable = "公司简称";
        labelBean.isEdit = true;
        labelBean.rightHint = "请输入";
        labelBean.inputLength = 6;
        labelBeanList.add(labelBean);
        FullLabelBean labelBean9 = new FullLabelBean();
        labelBean9.leftLable = "公司全称";
        labelBean9.isEdit = true;
        labelBean9.rightHint = "请输入";
        labelBean9.inputLength = 30;
        labelBeanList.add(labelBean9);
        FullLabelBean labelBean2 = new FullLabelBean();
        labelBean2.leftLable = "所在地区";
        // parameter is read here without a null check, so the host must set it before initView
        // runs. A preset region is shown on the row and also copied into area.
        if (!TextUtils.isEmpty(parameter.provinces)) {
            labelBean2.rightLable = parameter.provinces;
            area = parameter.provinces;
        } else {
            labelBean2.rightHint = "请输入";
        }
        labelBean2.isClick = true;
        // This overwrites rightHint in both branches, so the hint set in the else branch above is
        // always replaced.
        labelBean2.rightHint = "请选择";
        labelBean2.rightLableColor = R.color.color_565566;
        labelBean2.lines = 1;
        labelBeanList.add(labelBean2);
        FullLabelBean labelBean3 = new FullLabelBean();
        labelBean3.leftLable = "详细地址";
        labelBean3.isClick = true;
        labelBean3.rightHint = "请输入";
        labelBean3.inputLength = 20;
        labelBeanList.add(labelBean3);
        fullView.fillData(labelBeanList);
        fullView.adapter.setCallBack(new FullLabelAdapter.CallBack() {
            @Override
            public void onItemCall(FullLabelBean item) {
                // Taps are matched by label text. Only the region and address rows open a picker;
                // other rows do nothing here.
                if (item.leftLable.indexOf("所在地区") >= 0) {
                    MenuArea area = new MenuArea(activity);
                    area.setShowView(fullView);
                    area.setCallback(new MenuArea.Callback() {
                        @Override
                        public void onSelectItem(List<AreaEntity> selectList) {
                            // The choice replaces lists, so setLastData reopens the menu on the
                            // last selection. area keeps the spaced form from getAddressSpace,
                            // while the row shows districtControl.noSpaceArea.
                            lists.clear();
                            lists.addAll(selectList);
                            CompanyFragment.this.area = districtControl.getAddressSpace(lists);
                            item.rightLable = districtControl.noSpaceArea;
                            // Only this row is refreshed, found by its position in the adapter.
                            int index = fullView.adapter.getItemPosition(item);
                            fullView.adapter.notifyItemChanged(index);
                        }
                    });
                    area.show();
                    area.setLastData(lists);
                } else if (item.leftLable.indexOf("详细地址") >= 0) {
                    LabelDialog dialog = new LabelDialog(activity);
                    dialog.setCallback(new LabelDialog.Callback() {
                        @Override
                        public void onSure(String input) {
                            // The text is stored on the row and in address, but at commit the
                            // address is read back from the row.
                            item.rightLable = input;
                            int index = fullView.adapter.getItemPosition(item);
                            fullView.adapter.notifyItemChanged(index);
                            address = input;
                        }
                    });
                    dialog.showDialog();
                    // Configured after showDialog: a maximum length of 60, hint and title, and the
                    // row's current text as the starting value.
                    dialog.setMaxLength(60);
                    dialog.setHint("详细地址");
                    dialog.setLabelTitle("详细地址");
                    dialog.setText(item.rightLable);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_company;
    }

    boolean savedValuesLoaded;

    @Override
    public void onResume() {
        super.onResume();
        // Only a record returned by the server (non-empty id) prefills the form, on the first
        // resume only, so later input is kept.
        if (parameter != null && !TextUtils.isEmpty(parameter.id) && !savedValuesLoaded) {
            savedValuesLoaded = true;
            // Rows are updated by index, so this depends on the order built in initView.
            labelBeanList.get(0).rightLable = parameter.abbreviationName;
            labelBeanList.get(1).rightLable = parameter.fullName;
            labelBeanList.get(2).rightLable = parameter.provinces;
            labelBeanList.get(3).rightLable = parameter.address;
            fullView.adapter.notifyDataSetChanged();
            area = parameter.provinces;
            address = parameter.address;
            logoUrl = parameter.iconUrl;
            GlideUitl.load(activity, logoUrl, ivLogo);
        }
    }

    @OnClick({R.id.tv_btn2, R.id.ll_logo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn2:
                // readyReprint is called on the adapter before isTextEmpty and getText read the
                // rows.
                fullView.adapter.readyReprint();
                // Checks stop at the first missing value, in the order logo, short name, full
                // name, region, address.
                if (TextUtils.isEmpty(logoUrl)) {
                    showToast("公司logo不能为空");
                    return;
                } else if (fullView.adapter.isTextEmpty("公司简称")) {
                    showToast("公司简称不能为空");
                    return;
                } else if (fullView.adapter.isTextEmpty("公司全称")) {
                    showToast("公司全称不能为空");
                    return;
                } else if (fullView.adapter.isTextEmpty("所在地区")) {
                    showToast("所在地区不能为空");
                    return;
                } else if (fullView.adapter.isTextEmpty("详细地址")) {
                    showToast("详细地址不能为空");
                    return;
                }
                // isExecute is set before the post and cleared right after it, so a click arriving
                // while posting is ignored.
                if (isExecute) return;
                isExecute = true;
                parameter.iconUrl = logoUrl;
                parameter.abbreviationName = fullView.adapter.getText("公司简称");
                parameter.fullName = fullView.adapter.getText("公司全称");
                // The region comes from area (set by the menu or from parameter.provinces), not
                // from the row text. The other fields are read from the rows by label.
                parameter.provinces = area;
                parameter.address = fullView.adapter.getText("详细地址");
                RegisterEvent event = new RegisterEvent(303);
                event.parameter = parameter;
                EventBus.getDefault().post(event);
                isExecute = false;
                break;
            case R.id.ll_logo:
                // The picker is set to a square crop and a single image each time before it is
                // shown.
                if (photoDialog != null) {
                    photoDialog.cropSquare();
                    photoDialog.limitCount = 1;
                    photoDialog.show();
                }
                break;
        }
    }

    /**
     * Called by the host with an activity result. Only resultCode 1004 together with requestCode
     * 100 is handled, and only the first selected image's path is compressed; compression then
     * reaches callBack.onCompress.
     */
    public void onActivityCall(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imageList != null && imageList.size() > 0) {
                    List<String> pathArr = new ArrayList<>();
                    pathArr.add(imageList.get(0).path);
                    photoDialog.compress(pathArr, "");
                }
            }
        }
    }

    /**
     * Receives the compressed image and starts the upload. The result arrives in uploadCallback.
     */
    PhotoDialog.CallBack callBack = new PhotoDialog.CallBack() {
        @Override
        public void onCompress(File file) {
            controller.uploadFile(file, uploadCallback);
        }
    };
    ResponseCallback<String> uploadCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            // The returned string is both shown in the logo view and kept as logoUrl, which the
            // commit check requires.
            GlideUitl.load(activity, s, ivLogo);
            logoUrl = s;
        }

        @Override
        public void onError(String error) {
            // On failure only a toast appears and logoUrl keeps its previous value, so without an
            // earlier logo the commit stays blocked.
            showToast(error);
        }


    };
}
