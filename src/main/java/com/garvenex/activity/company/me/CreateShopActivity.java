/*
 * Creates a new store or department, or edits an existing one, depending on whether a ShopInfoBean
 * arrives in the intent. The form collects names, a contact phone, an area picked in MenuArea, a
 * street address and photos, and each area or address change starts a geocode request whose
 * callback fills longitude and latitude. On submit, commit validates the form, builds a JSONObject
 * and uploads every local photo through UserController. listCallback counts the finished uploads
 * and, once all have returned, attaches the photo URLs and calls createShop or updateShop. The
 * isExecute flag and the disabled next button block a second submission until a callback reports
 * an error, and storeType (0 store, 1 department) decides which fields are shown, checked and
 * sent.
 */
package com.garvenex.activity.company.me;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.adapter.ImagerAdatper;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.AreaEntity;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.config.Config;
import com.garvenex.config.GlideImageLoader;
import com.garvenex.controller.DistrictControl;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.EmojiFilter;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.utils.WeChatShare;
import com.garvenex.view.MenuArea;
import com.garvenex.view.SegmentButtonView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 创建门店
 */
public class CreateShopActivity extends BaseActivity {

    @BindView(R.id.ry_image)
    RecyclerView ryImage;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAdress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_next)
    View commitView;
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.netstedcrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.segmentView)
    SegmentButtonView segmentButtonView;

    /**
     * Shown only when creating; edit mode hides it together with createView.
     */
    @BindView(R.id.ll_no_modify)//创建门店、部门，未修改view
            View noModifyView;
    @BindView(R.id.ll_create_info)//创建门店、部门，未修改view
            View createView;
    /**
     * Holds the store-only inputs and is hidden whenever storeType is 1.
     */
    @BindView(R.id.ll_offline)//门店
            View offlineStoreView;
    @BindView(R.id.ll_depart)//部门
            View llDepart;

    //1部门的空白view
    @BindView(R.id.depart_space)
    View spaceDepartView;
    @BindView(R.id.et_depart)
    EditText etDepart;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_name_label)
            TextView tvLabelName;

    /**
     * Set only by geocodeCallback; commit refuses a store while either value is zero or negative.
     */
    private double longitude;//经度
    private double latitude;//纬度

    private ImagerAdatper imageAdatper;
    /**
     * Backs the image grid adapter. Entries hold either a local compressed file path or, in edit
     * mode, a server URL, and commit tells them apart by whether the path contains http.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择
    /**
     * Server URLs kept aside during an edit; they are appended after the newly uploaded ones.
     */
    List<String> serverImgs = new ArrayList<>();

    ShopInfoBean shopInfoBean;//传递过来的数据
    boolean isonLine;//线上
    private String id;

    ImagePicker imagePicker;
    /**
     * Subtracted from the current selection size to give the limit passed to the photo screen.
     */
    private int maxImgCount = 3;//允许选择图片最大数
    UserController controller = new UserController();
    /**
     * Collects the URLs returned by uploads; commit replaces it before each submission.
     */
    JSONArray jsonArray = new JSONArray();
    /**
     * uploadCount is the number of uploads started and index the number finished; the request is
     * sent when the two become equal.
     */
    int uploadCount;
    int index;
    /**
     * Request body built by commit and completed by listCallback before the create or update call.
     */
    private JSONObject jsonObject;
    PhotoDialog photoDialog;
    DistrictControl districtControl = new DistrictControl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bean means edit mode; its absence means create mode.
        shopInfoBean = (ShopInfoBean) getIntent().getSerializableExtra("shopInfo");
        photoDialog = new PhotoDialog(activity);
        if (shopInfoBean == null) {//创建门店/部门
            tvTitle.setText("创建门店/部门");
            // An online caller starts on the department tab, so storeType becomes 1 and the name
            // label switches to the manager wording.
            isonLine = getIntent().getBooleanExtra("onlineStore", false);
            noModifyView.setVisibility(View.VISIBLE);
            createView.setVisibility(View.VISIBLE);
            segmentButtonView.setHeight(28);
            segmentButtonView.setText("招聘门店", "部门");
            if (isonLine) {
                segmentButtonView.isClickLeft = false;
                offlineStoreView.setVisibility(View.GONE);
                storeType = 1;
                llDepart.setVisibility(View.VISIBLE);
                spaceDepartView.setVisibility(View.VISIBLE);
                tvLabelName.setText("主管姓名");
            } else {
                segmentButtonView.isClickLeft = true;
            }
            segmentButtonView.isDisable = false;
            // Switching tabs swaps the store and department sections and sets storeType, which
            // commit reads to choose its checks and fields.
            segmentButtonView.setCallBack(new SegmentButtonView.CallBack() {
                @Override
                public void OnItemClick(boolean isLeftClick) {
                    if (isLeftClick) {
                        offlineStoreView.setVisibility(View.VISIBLE);
                        storeType = 0;
                        llDepart.setVisibility(View.GONE);
                        spaceDepartView.setVisibility(View.GONE);
                        tvLabelName.setText("店长姓名");
                    } else {
                        offlineStoreView.setVisibility(View.GONE);
                        storeType = 1;
                        llDepart.setVisibility(View.VISIBLE);
                        spaceDepartView.setVisibility(View.VISIBLE);
                        tvLabelName.setText("主管姓名");
                    }
                }
            });
        } else {//修改门店
            // A non-empty id marks edit mode for commit and the callbacks.
            id = getIntent().getStringExtra("storeId");
            tvTitle.setText("修改门店/部门");
            noModifyView.setVisibility(View.GONE);
            createView.setVisibility(View.GONE);
            etShopName.setText(shopInfoBean.getStoreAbbreviationName());
            etName.setText(shopInfoBean.getName());
            tvArea.setText(shopInfoBean.getProvinces());
            tvAdress.setText(shopInfoBean.getAddress());
            // Geocodes right away so that an unchanged address still yields the coordinates commit
            // requires for a store.
            loacation();//获取经纬度

            storeType = shopInfoBean.getStoreType();
            if (shopInfoBean.getStoreType() == 1) {//部门
                offlineStoreView.setVisibility(View.GONE);
                llDepart.setVisibility(View.VISIBLE);
                spaceDepartView.setVisibility(View.VISIBLE);
                // Department records reuse the abbreviation name as the department name.
                etDepart.setText(shopInfoBean.getStoreAbbreviationName());
            } else {//门店
                offlineStoreView.setVisibility(View.VISIBLE);
                llDepart.setVisibility(View.GONE);
                spaceDepartView.setVisibility(View.GONE);
            }

            // detailsImgUrl is a JSON array string of URLs. Each becomes an ImageItem whose path
            // is the URL, so commit keeps it as a server photo instead of uploading it.
            if (!TextUtils.isEmpty(shopInfoBean.getDetailsImgUrl())) {//已有图片
                try {
                    JSONArray jsonArray = new JSONArray(shopInfoBean.getDetailsImgUrl());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ImageItem clModel = new ImageItem();
                        clModel.path = jsonArray.optString(i);
                        selImageList.add(clModel);
                    }
                    imageAdatper.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Emoji are stripped and lengths capped: 20 for the shop name, 6 for the person's name, 16
        // for the password.
        etShopName.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(20)});
        etName.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(6)});
        etPassword.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(16)});
        // lists stays empty until the first area pick, and loacation checks its size before
        // reading a city from it.
        menuArea = new MenuArea(activity);
        lists = new ArrayList<>();

        //滚动到顶部
        nestedScrollView.scrollTo(0, 0);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_create_shop);
        ButterKnife.bind(this);

        //初始化图片选择控件
        imageAdatper = new ImagerAdatper(selImageList, activity, R.layout.item_img_upload);
        ryImage.setHasFixedSize(true);
        // Three columns per row.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        ryImage.setLayoutManager(manager);
        // The adapter shares selImageList, so changing that list and calling notifyDataSetChanged
        // refreshes the grid.
        ryImage.setAdapter(imageAdatper);
        imageAdatper.setOnItemClickListener(onItemClickListener);

        // ImagePicker is a shared instance, set here to multi-select with Glide as its image
        // loader.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(true); //多选
    }

    @OnClick({R.id.ll_area, R.id.tv_next, R.id.ll_address})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_area://区域
                menuArea.setShowView(v);
                menuArea.setCallback(new MenuArea.Callback() {
                    @Override
                    public void onSelectItem(List<AreaEntity> list) {
                        // The previous selection is replaced, so lists always mirrors the chosen
                        // levels in order.
                        lists.clear();
                        lists.addAll(list);

                        // Example: picks A, B, C build "A B C ", trimming gives "A B C", and the
                        // view shows "ABC" while its tag keeps the spaced form that commit reads
                        // through getTagValue.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (AreaEntity model : list) {
                            stringBuffer.append(model.getName());
                            stringBuffer.append(" ");
                        }

                        //去除最后的空格
                        StringBuffer buffer = stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        String tag = buffer.toString().replace(" ", "");

                        tvArea.setText(tag);
                        tvArea.setTag(buffer.toString());

                        //获取经纬度
                        loacation();
                    }
                });
                menuArea.show();
                menuArea.setLastData(lists);
                break;
            case R.id.ll_address://详细地址
                // The address dialog caps input at 60 characters and is prefilled with the current
                // address; confirming it re-runs geocoding.
                final LabelDialog dialog = new LabelDialog(activity);
                dialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String content) {
                        tvAdress.setText(content);
                        loacation();
                    }
                });
                dialog.showDialog();
                dialog.setMaxLength(60);
                dialog.setText(tvAdress.getText().toString());
                dialog.setHint("请输入地址");
                dialog.setLabelTitle("地址");
                break;
            case R.id.tv_next:
                commit();
                break;
        }
    }

    /**
     * name and phone are kept as fields because the success dialog and the WeChat share text use
     * them after the request returns.
     */
    String name;
    String location;
    String phone;
    /**
     * 0 means store and 1 department; set by the segment control or by the edited record.
     */
    int storeType = 0;

    private void commit() {
        // Departments take their name from etDepart instead of the shop name field.
        String abbreviationName = etShopName.getText().toString();
        if (storeType != 0) {
            abbreviationName = etDepart.getText().toString();
        }
        jsonObject = new JSONObject();

        //创建
        if (TextUtils.isEmpty(id)) {
            // Creation requires a name of at least two characters, a store or department name and
            // a phone; an edit sends only the abbreviation name and id.
            name = etName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("请填写店长姓名");
                return;
            }
            if (name.length() < 2) {
                showToast("店长姓名太短");
                return;
            }

            if (storeType == 0) {
                if (TextUtils.isEmpty(abbreviationName)) {//门店名称
                    showToast("请填写门店名称");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(abbreviationName)) {//部门名称
                    showToast("请填写部门名称");
                    return;
                }
            }

            phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请填写手机号码");
                return;
            }

            // A blank password is replaced with a fixed default before sending.
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                password = "123456";
            }

            try {
                jsonObject.put("abbreviationName", abbreviationName);
                jsonObject.put("name", name);
                jsonObject.put("phone", phone);
                jsonObject.put("password", password);
                jsonObject.put("storeType", storeType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {//修改
            try {
                jsonObject.put("abbreviationName", abbreviationName);
                jsonObject.put("id", id);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

        // Stores, in both modes, need an area, an address, at least one photo and positive
        // coordinates from a finished geocode; departments skip all four checks.
        if (storeType == 0) {
            if (TextUtils.isEmpty(tvArea.getText())) {
                showToast("请选择所在区域");
                return;
            }
            if (TextUtils.isEmpty(tvAdress.getText())) {
                showToast("请填写详细地址");
                return;
            }

            if (selImageList.size() <= 0) {
                showToast("请选择门店照片!");
                return;
            }

            if (longitude <= 0 || latitude <= 0) {
                showToast("无法获取经纬度，请输入正确地址");
                return;
            }
        }

        try {
            if (storeType == 0) {
                // provinces carries the spaced tag form, and code is a JSON array string of the
                // selected adcodes in level order.
                jsonObject.put("provinces", TextUtils.getTagValue(tvArea));
                jsonObject.put("address", tvAdress.getText().toString());
                JSONArray jsonArray = new JSONArray();
                for (AreaEntity entity : lists) {
                    jsonArray.put(entity.adcode);
                }
                jsonObject.put("code", jsonArray.toString());
                jsonObject.put("longitude", longitude);
                jsonObject.put("latitude", latitude);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Everything above runs on every tap; only the network work is blocked while a submission
        // is pending.
        if (isExecute) {
            return;
        }
        isExecute = true;
        disableView(commitView);

        // Reset so URLs from an earlier failed attempt are not sent again.
        jsonArray = new JSONArray();
        if (TextUtils.isEmpty(id)) {//创建
            // For a store, every photo is uploaded at once and listCallback sends createShop after
            // the last one succeeds. A department goes straight to createShop without photos.
            uploadCount = selImageList.size();
            if (storeType == 0 && uploadCount > 0) {
                index = 0;
                for (int i = 0; i < uploadCount; i++) {
                    String path = selImageList.get(i).path;
                    File file = new File(path);
                    controller.uploadFile(file, listCallback);
                }
            } else {
                controller.createShop(jsonObject, activity, responseCallback);
            }
        } else {//修改
            // Edit mode uploads only local paths and sets server URLs aside in serverImgs.
            // Example: two URLs and one local file give uploadCount 1, and the final list is the
            // new URL followed by the two old ones.
            uploadCount = 0;
            index = 0;
            serverImgs.clear();
            for (int i = 0; i < selImageList.size(); i++) {
                String path = selImageList.get(i).path;
                if (path.contains("http")) {//服务器照片
                    serverImgs.add(path);
                } else {//本地照片
                    uploadCount += 1;
                    File file = new File(path);
                    controller.uploadFile(file, listCallback);
                }
            }

            //没有本地照片
            if (uploadCount == 0) {
                // With nothing to upload, the update is sent at once with only the kept server
                // URLs.
                JSONArray jsonArray = new JSONArray();
                for (String bean : serverImgs) {
                    jsonArray.put(bean);
                }
                try {
                    jsonObject.put("detailsImgUrl", jsonArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                controller.updateShop(jsonObject, activity, updateCallback);
            }
        }
    }

    //图片上传
    ResponseCallback<String> listCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String imgObj) {
            // Each success adds one returned URL, so entries appear in the order the callbacks
            // arrive.
            index += 1;
            jsonArray.put(imgObj);
            // Only the callback that brings index up to uploadCount builds detailsImgUrl and sends
            // the request.
            if (index == uploadCount) {
                try {
                    if (TextUtils.isEmpty(id)) {//创建
                        jsonObject.put("detailsImgUrl", jsonArray.toString());
                    } else {//修改
                        if (serverImgs.size() > 0) {
                            for (String bean : serverImgs) {
                                jsonArray.put(bean);
                            }
                        }
                        jsonObject.put("detailsImgUrl", jsonArray.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(id)) {//创建
                    controller.createShop(jsonObject, activity, responseCallback);
                } else {//修改
                    controller.updateShop(jsonObject, activity, updateCallback);
                }
            }
        }

        @Override
        public void onError(String errorMsg) {
            // A failed upload re-enables the button and clears isExecute so the user can submit
            // again.
            enableView(commitView);
            isExecute = false;
        }
    };

    //创建门店
    ResponseCallback<ShopBean> responseCallback = new ResponseCallback<ShopBean>() {
        @Override
        public void onSuccess(ShopBean bean) {
            // Create mode shows a dialog offering to notify the new manager by WeChat, using the
            // name captured in commit.
            if (TextUtils.isEmpty(id)) {//创建
                //保存storeUserId
                if (isonLine) {
                    // Online creations store the returned storeUserId in user preferences under
                    // CREATE_SHOP_USERSTOREID.
                    UserSharedPreferencesUtil.saveString(activity, "CREATE_SHOP_USERSTOREID", bean.getStoreUserId());
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(String.format("通知 %s 后，好工网APP、登录帐号会自动发送给Ta哟！", name));
                builder.setTitle("微信通知使用好工网");
                builder.setPositiveButton("现在通知", positiveClick);
                builder.setNegativeButton("暂不通知", negationClick);
                builder.create().show();
            } else {
                finish();
                showToast("增加门店成功");
            }
        }

        @Override
        public void onError(String errorMsg) {
            // Shows the server message and releases the submit guard.
            showToast(errorMsg);
            isExecute = false;
            enableView(commitView);
        }
    };

    /**
     * Shares a download link carrying the manager's name and account phone through WeChat, then
     * closes the screen.
     */
    DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

            String title = "【好工网】，劳务派遣神器，让劳务派遣更简单！";
            String desc = name + " ，好工网账号:" + phone + "\n 点此下载安装App";
            String url = Config.DOWNLOAD;
            WeChatShare weChatShare = new WeChatShare(activity);
            weChatShare.share(title, url, desc);
            finish();
        }
    };
    /**
     * Declining just closes the screen.
     */
    DialogInterface.OnClickListener negationClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    };

    //修改门店
    ResponseCallback<String> updateCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String message) {
            // A successful edit closes the screen and shows the server's message.
            finish();
            showToast(message);
        }

        @Override
        public void onError(String errorMsg) {
            showToast(errorMsg);
            isExecute = false;
            enableView(commitView);
        }
    };

    ImagerAdatper.OnItemClickListener onItemClickListener = new ImagerAdatper.OnItemClickListener() {
        @Override
        public void onItemClick(View v, ImagerAdatper.ViewName viewName, int pos) {
            switch (v.getId()) {
                case R.id.img_file://添加
                    // The last grid cell is treated as the add tile and the others as photos.
                    // Example: with one photo selected, limitCount is 3 - 1 = 2.
                    if (pos == imageAdatper.getItemCount() - 1) {
                        if (selImageList.size() > 5) {
                            showToast("最多可添加6张");
                        } else {
                            Intent intent = new Intent(activity, ShopPhotoActivity.class);
                            intent.putExtra("limitCount", maxImgCount - selImageList.size());
                            // Request code 100 is matched in onActivityResult.
                            redirectActivityResult(intent, 100);
                        }
                    } else {//预览
                        // Preview opens only in create mode.
                        if (TextUtils.isEmpty(id)) {//创建
                            if (selImageList != null) {
                                photoDialog.preview(selImageList, pos);
                            }
                        }
                    }
                    break;

                case R.id.img_delete://删除
                    // Removes the photo from the shared list; the counter shows the new size over
                    // 6.
                    selImageList.remove(pos);
                    tvImageCount.setText(selImageList.size() + "/6");
                    imageAdatper.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paths picked on the photo screen are compressed, and compress's callback appends the
        // results to the grid.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    List<String> paths = new ArrayList<>();
                    for (ImageItem item : images) {
                        paths.add(item.path);
                    }
                    compress(paths, "");
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Coming back from ImagePicker's preview replaces the whole selection with the list it
            // returns.
            if (data != null && requestCode == ImagePicker.REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                selImageList.clear();
                if (images != null) {
                    selImageList.addAll(images);
                }
                imageAdatper.notifyDataSetChanged();
            }
        }
    }

    private ProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        // Clears the dialog references.
        super.onDestroy();
        if (photoDialog != null) {
            photoDialog = null;
        }
        if (progressDialog != null) {
            progressDialog = null;
        }
    }

    MenuArea menuArea;
    List<AreaEntity> lists;

    ResponseCallback<String> geocodeCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String locations) {
            // The reply is read as "longitude,latitude": for example "120.1,30.2" gives longitude
            // 120.1 and latitude 30.2. An error leaves the previous coordinates unchanged.
            location = locations;
            if (!TextUtils.isEmpty(location)) {
                String[] pois = CreateShopActivity.this.location.split(",");
                longitude = TextUtils.stringToDouble(pois[0]);
                latitude = TextUtils.stringToDouble(pois[1]);
            }
        }

        @Override
        public void onError(String errorMsg) {

        }
    };

    /**
     * Geocodes the area text plus the street address, and only once both are filled. The reply
     * arrives later in geocodeCallback, so commit can still see the old coordinates.
     */
    public void loacation() {
        if (!TextUtils.isEmpty(tvAdress.getText()) && !TextUtils.isEmpty(tvArea.getText())) {
            String address = tvArea.getText() + tvAdress.getText().toString();
            HttpParams params = new HttpParams();
            params.put("key", "YOUR_MAP_API_KEY");
            params.put("address", address);
            // With more than two area levels, the second level's name is sent as city.
            if (lists != null && lists.size() > 2) {
                params.put("city", lists.get(1).getName());
            }
            districtControl.getGeocode(params, geocodeCallback);
        }
    }

    /**
     * 执行图片压缩
     */
    public void compress(List<String> photos, String file) {
        // An empty file argument compresses the whole list; otherwise only that one path is
        // compressed.
        Luban.Builder builder = Luban.with(activity);
        if (TextUtils.isEmpty(file)) {
            builder.load(photos);
        } else {
            builder.load(file);
        }
        // Luban skips files under 10 KB and writes its output to the app cache directory.
        // onSuccess runs once per file, appending it to the grid and updating the count.
        builder.ignoreBy(10)
                .setTargetDir(activity.getCacheDir().getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        ImageItem model = new ImageItem();
                        model.path = file.getAbsolutePath();
                        selImageList.add(model);
                        imageAdatper.notifyDataSetChanged();
                        tvImageCount.setText(selImageList.size() + "/6");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
}
