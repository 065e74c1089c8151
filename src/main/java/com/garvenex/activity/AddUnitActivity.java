/*
 * Collects a new employer company's details from a label list, a square logo and up to six photos,
 * then saves them with addFactory. Tapping a pick row opens a bottom menu, after first loading
 * industries or company types from the server; the choice is kept in the id fields and shown in
 * the row. The logo is compressed and uploaded as soon as it is picked, and its url is kept in
 * iconUrl. The photos stay local until commit, which builds jsonObject, uploads every photo, and
 * calls addFactory only once all urls are back. isExecute and the disabled next button block a
 * second commit until a save or an upload fails.
 */
package com.garvenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.FullLabelAdapter;
import com.garvenex.adapter.ImagerAdatper;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.AreaEntity;
import com.garvenex.bean.CompanyTypeBean;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.bean.IndustryBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.config.CompanyNature;
import com.garvenex.config.CompanySize;
import com.garvenex.controller.DistrictControl;
import com.garvenex.controller.PositionController;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomChoiceMenu;
import com.garvenex.view.FullLabelView;
import com.garvenex.view.MenuArea;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建用工企业: form rows, a logo and up to 6 photos. The logo is uploaded when picked, the photos on
 * commit, then the company is saved with addFactory and the screen closes.
 */
public class AddUnitActivity extends BaseActivity {

    @BindView(R.id.full_view)
    FullLabelView fullView;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.tv_next)
    View commitView;
    @BindView(R.id.ry_image)
    RecyclerView ryImage;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * controller loads industries and company types and saves the company; userController uploads
     * both the logo and the photos.
     */
    PositionController controller = new PositionController();
    UserController userController = new UserController();
    DistrictControl districtControl = new DistrictControl();
    /**
     * One dialog serves both pickers; pickLogo tells onActivityResult which one a result belongs
     * to.
     */
    PhotoDialog photoDialog;
    ImagerAdatper imageAdatper;
    /**
     * Photos picked so far, shown by imageAdatper; the count label and the six-photo cap both read
     * its size.
     */
    ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Last area chosen in MenuArea. Empty means no area, and commit then leaves out provinces and
     * code.
     */
    List<AreaEntity> areaList = new ArrayList<>();
    /**
     * Kept so the menus and the industry-change reset can update these two rows directly.
     */
    FullLabelBean industryRow, typeRow;
    boolean pickLogo;//选择的是LOGO还是企业照片
    String iconUrl;
    /**
     * Ids come from the chosen MenuBean; typeId and typeName are cleared whenever a different
     * industry is chosen.
     */
    String industryId, typeId, typeName;
    /**
     * -1 means not chosen; commit sends status only when it is 0 or more.
     */
    int nature = -1;//企业性质
    /**
     * Holds the chosen size index; -1 keeps scale out of the request.
     */
    int scale = -1;//企业规模
    /**
     * Built by commit and completed by imageCall, which adds detailsImgUrl once every photo url is
     * in imgArray.
     */
    JSONObject jsonObject;
    /**
     * Replaced on every commit that gets past the checks. Upload callbacks compare against it to
     * drop results from an earlier attempt, and it is set to null on the first upload failure.
     */
    JSONArray imgArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fullView and the adapters are used right after this call, so setView must have bound
        // them by then.
        super.onCreate(savedInstanceState);
        setTitle("创建用工企业");
        photoDialog = new PhotoDialog(activity);
        // compress is only called for the logo in onActivityResult, so every compressed file is
        // uploaded as the logo.
        photoDialog.callBack = new PhotoDialog.CallBack() {
            @Override
            public void onCompress(File file) {
                userController.uploadFile(file, logoCall);
            }
        };
        // The industry and type rows are created first and kept, then added in place, so indexOf
        // in setRow finds these same objects.
        industryRow = row("所属行业", false, 0);
        typeRow = row("企业类型", false, 0);
        List<FullLabelBean> beanList = new ArrayList<>();
        // Editable rows take a max length, for example 20 characters for the short name; pick rows
        // pass 0.
        beanList.add(row("企业简称", true, 20));
        beanList.add(row("企业全称", true, 40));
        beanList.add(industryRow);
        beanList.add(typeRow);
        beanList.add(row("企业性质", false, 0));
        beanList.add(row("企业规模", false, 0));
        beanList.add(row("所在区域", false, 0));
        beanList.add(row("详细地址", true, 60));
        beanList.add(row("企业简介", true, 200));
        fullView.fillData(beanList);
        fullView.adapter.setCallBack(rowCall);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_add_unit);
        ButterKnife.bind(this);
        // The adapter shares selImageList, so a change only needs an edit to that list plus a
        // notify.
        imageAdatper = new ImagerAdatper(selImageList, activity, R.layout.item_img_upload);
        ryImage.setLayoutManager(new GridLayoutManager(activity, 3));
        ryImage.setAdapter(imageAdatper);
        imageAdatper.setOnItemClickListener(imageClick);
    }

    /**
     * Builds a row that is either typed into or tapped to pick, never both. A typed row gets the
     * hint 请输入 plus the label and the given max length; a pick row gets 请选择.
     */
    FullLabelBean row(String label, boolean edit, int length) {
        FullLabelBean bean = new FullLabelBean();
        bean.leftLable = label;
        bean.isEdit = edit;
        bean.isClick = !edit;
        bean.inputLength = length;
        bean.rightHint = edit ? "请输入" + label : "请选择";
        return bean;
    }

    /**
     * Sets the row's text and redraws only that row, found by its position in fullView's list.
     */
    void setRow(FullLabelBean bean, String text) {
        bean.rightLable = text;
        fullView.adapter.notifyItemChanged(fullView.fullLabelBeanList.indexOf(bean));
    }

    FullLabelAdapter.CallBack rowCall = new FullLabelAdapter.CallBack() {
        @Override
        public void onItemCall(final FullLabelBean bean) {
            switch (bean.leftLable) {
                case "所属行业":
                    controller.getIndustry(industryCall);
                    break;
                case "企业类型":
                    // Company types are fetched per industry, so they cannot be listed before an
                    // industry is chosen.
                    if (TextUtils.isEmpty(industryId)) {
                        showToast("请选择所属行业");
                        return;
                    }
                    controller.getCompanyType(industryId, typeCall);
                    break;
                case "企业性质":
                    showMenu(bean, CompanyNature.listNature);
                    break;
                case "企业规模":
                    // Size menu ids are the array indexes as text. For example, the third entry
                    // has id "2", which later becomes scale 2.
                    List<MenuBean> sizes = new ArrayList<>();
                    for (int i = 0; i < CompanySize.size.length; i++) {
                        sizes.add(new MenuBean(i + "", CompanySize.size[i]));
                    }
                    showMenu(bean, sizes);
                    break;
                case "所在区域":
                    MenuArea menuArea = new MenuArea(activity);
                    menuArea.setShowView(fullView);
                    menuArea.setCallback(new MenuArea.Callback() {
                        @Override
                        public void onSelectItem(List<AreaEntity> list) {
                            // The list is copied so later changes to the menu's list do not alter
                            // the kept area.
                            areaList = new ArrayList<>(list);
                            districtControl.getAddressSpace(areaList);
                            // The row text is read from noSpaceArea after getAddressSpace has run
                            // on the new list.
                            setRow(bean, districtControl.noSpaceArea);
                        }
                    });
                    menuArea.show();
                    // Called after show so the menu reopens at the area picked last time.
                    menuArea.setLastData(areaList);
                    break;
            }
        }
    };

    /**
     * Opens a bottom menu of choices anchored to fullView. On a real choice it stores the id in
     * the field for that row and shows the name in the row.
     */
    void showMenu(final FullLabelBean bean, List<MenuBean> data) {
        BottomChoiceMenu menu = new BottomChoiceMenu(activity);
        menu.setData(data);
        menu.setShowView(fullView);
        menu.setCallback(new BottomChoiceMenu.Callback() {
            @Override
            public void onSelectItem(MenuBean item) {
                // the appended "取消" row has an empty id
                if (TextUtils.isEmpty(item.id)) return;
                // Cases are keyed by the row label; the only label that reaches default here is
                // 企业规模.
                switch (bean.leftLable) {
                    case "所属行业":
                        // 换了行业要重新选企业类型
                        if (!item.id.equals(industryId)) {
                            typeId = null;
                            typeName = null;
                            setRow(typeRow, "");
                        }
                        industryId = item.id;
                        break;
                    case "企业类型":
                        typeId = item.id;
                        typeName = item.name;
                        break;
                    case "企业性质":
                        // stringToInt turns the id text into the stored number.
                        nature = TextUtils.stringToInt(item.id);
                        break;
                    default:
                        scale = TextUtils.stringToInt(item.id);
                        break;
                }
                setRow(bean, item.name);
            }
        });
        menu.show();
    }

    ResponseListCallback<IndustryBean> industryCall = new ResponseListCallback<IndustryBean>() {
        @Override
        public void onSuccess(List<IndustryBean> list) {
            List<MenuBean> data = new ArrayList<>();
            for (IndustryBean item : list) {
                data.add(new MenuBean(item.getFactoryIndustryId(), item.getIndustryName()));
            }
            showMenu(industryRow, data);
        }

        @Override
        public void onError(String msg) {

        }
    };

    ResponseListCallback<CompanyTypeBean> typeCall = new ResponseListCallback<CompanyTypeBean>() {
        @Override
        public void onSuccess(List<CompanyTypeBean> list) {
            List<MenuBean> data = new ArrayList<>();
            for (CompanyTypeBean item : list) {
                data.add(new MenuBean(item.getFactoryTypeId(), item.getFactoryTypeName()));
            }
            showMenu(typeRow, data);
        }

        @Override
        public void onError(String msg) {

        }
    };

    ImagerAdatper.OnItemClickListener imageClick = new ImagerAdatper.OnItemClickListener() {
        @Override
        public void onItemClick(View v, ImagerAdatper.ViewName viewName, int pos) {
            // Delete removes the photo at that position and refreshes the count, so 4/6 becomes
            // 3/6.
            if (v.getId() == R.id.img_delete) {
                selImageList.remove(pos);
                tvImageCount.setText(selImageList.size() + "/6");
                imageAdatper.notifyDataSetChanged();
            } else if (pos == imageAdatper.getItemCount() - 1) {//添加
                // With six photos already, size 6 is greater than 5 and picking is blocked.
                if (selImageList.size() > 5) {
                    showToast("最多可添加6张");
                    return;
                }
                pickLogo = false;
                // Photos are picked uncropped; the logo uses a square crop instead.
                photoDialog.setCrop(false);
                // The picker is limited to the free slots, for example 2 when 4 photos are chosen.
                photoDialog.limitCount = 6 - selImageList.size();
                photoDialog.show();
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_logo:
                // Marks the next picker result as the logo.
                pickLogo = true;
                photoDialog.cropSquare();
                photoDialog.show();
                break;
            case R.id.tv_next:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 100 and the picker's items result code are handled.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || requestCode != 100 || data == null) return;
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images == null || images.isEmpty()) return;
        if (pickLogo) {
            // Only the first image becomes the logo; it is compressed, then uploaded through the
            // dialog callback.
            photoDialog.compress(null, images.get(0).path);
        } else {
            // Photos are only kept locally here; they are uploaded in commit.
            selImageList.addAll(images);
            tvImageCount.setText(selImageList.size() + "/6");
            imageAdatper.notifyDataSetChanged();
        }
    }

    ResponseCallback<String> logoCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String url) {
            // The url is kept for commit and the logo preview is loaded from it; a failed upload
            // leaves any earlier iconUrl in place.
            iconUrl = url;
            GlideUitl.load(activity, url, ivLogo);
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    void commit() {
        // Called before any getText reads the typed values.
        fullView.adapter.readyReprint();
        String name = fullView.adapter.getText("企业简称");
        // The short name is the only required field; every other value may be sent empty or left
        // out.
        if (TextUtils.isEmpty(name)) {
            showToast("请填写企业简称");
            return;
        }
        // While a commit is running, from the uploads through the save, further taps are ignored.
        if (isExecute) return;
        jsonObject = new JSONObject();
        try {
            jsonObject.put("abbreviationName", name);
            jsonObject.put("fullName", fullView.adapter.getText("企业全称"));
            jsonObject.put("factoryIndustryId", industryId);
            jsonObject.put("factoryTypeId", typeId);
            jsonObject.put("factoryTypeName", typeName);
            if (nature >= 0) jsonObject.put("status", nature);
            if (scale >= 0) jsonObject.put("scale", scale);
            if (!areaList.isEmpty()) {
                jsonObject.put("provinces", districtControl.getAddressSpace(areaList));
                jsonObject.put("code", districtControl.areaToJson(areaList));
            }
            jsonObject.put("address", fullView.adapter.getText("详细地址"));
            jsonObject.put("introduction", fullView.adapter.getText("企业简介"));
            jsonObject.put("iconUrl", iconUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        isExecute = true;
        disableView(commitView);
        imgArray = new JSONArray();
        // Without photos the company is saved at once and detailsImgUrl is not sent.
        if (selImageList.isEmpty()) {
            controller.addFactory(jsonObject, addCall, activity);
            return;
        }
        // Every upload callback of this commit holds this batch. If imgArray has since been
        // replaced by a later commit or set to null by a failure, the callback is ignored, so a
        // failed batch reports its error once and never saves.
        final JSONArray batch = imgArray;
        for (ImageItem item : selImageList) {
            // All photos are uploaded at once, one call per file, and urls are collected in the
            // order the callbacks arrive.
            userController.uploadFile(new File(item.path), new ResponseCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    if (batch == imgArray) imageCall.onSuccess(url);
                }

                @Override
                public void onError(String msg) {
                    if (batch != imgArray) return;
                    imgArray = null;
                    imageCall.onError(msg);
                }
            });
        }
    }

    // 照片全部上传后保存，detailsImgUrl 为 [{"url": ...}]
    ResponseCallback<String> imageCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String url) {
            JSONObject object = new JSONObject();
            try {
                object.put("url", url);
                imgArray.put(object);
                // Saves once the url count matches the photo count, for example on the third url
                // for 3 photos.
                if (imgArray.length() == selImageList.size()) {
                    jsonObject.put("detailsImgUrl", imgArray.toString());
                    controller.addFactory(jsonObject, addCall, activity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String msg) {
            // Frees the next button for a retry; the retry starts a new batch and uploads every
            // photo again.
            isExecute = false;
            enableView(commitView);
            showToast(msg);
        }
    };

    ResponseCallback<String> addCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String message) {
            // Success shows the server message and closes the screen.
            showToast(message);
            finish();
        }

        @Override
        public void onError(String msg) {
            // A failed save allows another commit.
            isExecute = false;
            enableView(commitView);
            showToast(msg);
        }
    };
}
