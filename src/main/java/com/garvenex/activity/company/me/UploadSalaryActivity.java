/*
 * Collects an employer, a pay month and an Excel file, then uploads the file with the employer id
 * and month through UserController. onCreate builds three tappable label rows. A tap stores the
 * row in selectBean and opens a wheel menu, a month picker or the system file chooser, and each
 * result writes the row's label plus one of factoryId, yearsMonth or file. upload checks those
 * three values and blocks repeat submits. callback either finishes the screen or re-enables the
 * button.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.FullLabelAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.RealPathFromUriUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.DateMenu;
import com.garvenex.view.FullLabelView;
import com.garvenex.view.WheelChoiceMenu;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadSalaryActivity extends BaseActivity {

    @BindView(R.id.fullView)
    FullLabelView fullView;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("上传工资单");

        // These params are local to this request. The employer row's menu later reads
        // positionController.employerList, so it shows whatever that list holds at tap time.
        HttpParams params = new HttpParams();
        params.put("type",0);
        params.put("selectType",2);
        positionController.getSalaryFactory(params);

        List<FullLabelBean> list = new ArrayList<>();
        FullLabelBean bean = new FullLabelBean();
        bean.leftLable = "用工企业";
        bean.rightHint = "请选择";
        bean.isClick = true;
        list.add(bean);

        FullLabelBean bean1 = new FullLabelBean();
        bean1.leftLable = "发放月份";
        bean1.rightHint = "请选择";
        bean1.isClick = true;
        list.add(bean1);

        FullLabelBean bean2 = new FullLabelBean();
        bean2.leftLable = "选择文件";
        bean2.rightHint = "请选择工资Excel文件";
        bean2.isClick = true;
        list.add(bean2);

        fullView.fillData(list);
        fullView.adapter.setCallBack(new FullLabelAdapter.CallBack() {
            @Override
            public void onItemCall(final FullLabelBean bean) {

                // selectBean remembers the tapped row because the menu callbacks and
                // onActivityResult run later and must know which row's label to update.
                selectBean = bean;

                // Rows are told apart by their left label text, so renaming a label in the list
                // above also requires changing the matching check here.
                if(bean.leftLable.indexOf("用工企业") >= 0){
                    final WheelChoiceMenu menu = new WheelChoiceMenu(activity);
                    menu.isSelectMode = true;
                    menu.setData(positionController.employerList);
                    menu.setCallback(new WheelChoiceMenu.Callback() {
                        @Override
                        public void onSelectItem(MenuBean b) {
                            selectBean.rightLable = b.name;
                            // Only the id is sent on upload; the name is just what the row shows.
                            factoryId = b.id;
                            int index = fullView.adapter.getItemPosition(selectBean);
                            fullView.adapter.notifyItemChanged(index);
                        }
                    });
                    menu.setShowView(fullView);
                    menu.show();
                }else if(bean.leftLable.indexOf("发放月份") >= 0){
                    DateMenu menu = new DateMenu(activity);
                    menu.isMonthMode = true;
                    menu.setShowView(fullView);
                    menu.setTitle("发放月份");
                    menu.setCallback(new DateMenu.Callback() {
                        @Override
                        public void onSelectItem(String rightLabel, String years) {
                            selectBean.rightLable = rightLabel;
                            // yearsMonth is the value sent on upload; rightLabel is only what the
                            // row displays.
                            yearsMonth = years;
                            int index = fullView.adapter.getItemPosition(selectBean);
                            fullView.adapter.notifyItemChanged(index);
                        }
                    });
                    menu.show();
                }else if(bean.leftLable.indexOf("选择文件") >= 0){
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/vnd.ms-excel");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // onActivityResult checks for request code 1 to recognise this picker's
                    // result.
                    startActivityForResult(intent,1);
                }
            }
        });

        tvTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SalaryTempDialog dialog = new SalaryTempDialog(activity);
                dialog.showDialog(null);
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload();
            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_upload_salary);
        ButterKnife.bind(this);
    }

    UserController controller = new UserController();
    PositionController positionController = new PositionController();
    String file;
    String factoryId;
    String yearsMonth;
    FullLabelBean selectBean;

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            showToast(data);
            finish();
        }

        @Override
        public void onError(String msg) {
            // Clearing isExecute and re-enabling the button lets the user submit again after a
            // failure. On success the screen finishes instead, so no reset is needed.
            isExecute = false;
            enableView(tvOk);
            showToast(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent or no Uri leaves file and the row as they were.
        if(requestCode == 1){
            if(data != null) {
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    file = RealPathFromUriUtils.getFilePathByUri(activity,uri);
                    // An empty path returns here with file already empty, so upload will ask for a
                    // file again.
                    if(TextUtils.isEmpty(file))return;
                    // The shown name is everything after the last slash, so
                    // /sdcard/Download/pay.xls gives pay.xls. A path with no slash makes
                    // lastIndexOf return -1, and the whole string is shown.
                    int index = file.lastIndexOf("/");
                    String name = file.substring(index + 1);
                    selectBean.rightLable = name;
                    int index1 = fullView.adapter.getItemPosition(selectBean);
                    fullView.adapter.notifyItemChanged(index1);
                }
            }
        }
    }

    void upload(){
        // Checks run in the order file, employer, month, so only the first missing item is
        // reported.
        if(TextUtils.isEmpty(file)) {
            showToast("请选择工资Excel文件");
            return;
        }

        if(TextUtils.isEmpty(factoryId)) {
            showToast("请选择用工企业");
            return;
        }

        if(TextUtils.isEmpty(yearsMonth)) {
            showToast("请选择发放月份");
            return;
        }

        // isExecute stops a second upload while one is running. The button is disabled too, and
        // callback.onError clears both.
        if(isExecute)return;
        disableView(tvOk);
        isExecute = true;
        HttpParams params = new HttpParams();
        params.put("factoryId",factoryId);
        params.put("yearsMonth",yearsMonth);
        controller.uploadSalary(params,new File(file),callback,activity);
    }
}
