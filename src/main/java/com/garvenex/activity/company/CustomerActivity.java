/*
 * Shows an employer's header and two tab contents. onCreate reads factoryId, sets up the tab bar
 * and requests the factory info. The callback fills the header and banner, hands the address and
 * introduction to the intro fragment, and then shows the selected tab whether or not the request
 * succeeded. switchTab keeps both fragments in one container, hiding one and adding or showing the
 * other. It creates the job list fragment only when first needed, passing it factoryId.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.adapter.CommBannerAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FactoryBean;
import com.garvenex.config.CompanyNature;
import com.garvenex.config.CompanySize;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.StatusBarUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.TabView1;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Employer (factory) page for the "factoryId" extra: logo, name, nature and size, photo banner,
 * and two tabs, the introduction (CustomerFragment) and its jobs (CustomerPositionFragment).
 */
public class CustomerActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabView1 tabLayout;
    @BindView(R.id.imageBanner)
    Banner imageBanner;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.tv_company_information)
    TextView tvCompanyInformation;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.view_need_offset)
    View offsetView;
    /**
     * Order matches switchTab: index 0 is the introduction, index 1 the job list.
     */
    String[] titles = new String[]{"企业介绍", "招聘职位"};
    /**
     * Null until fillData or switchTab first needs it.
     */
    CustomerFragment customerFragment;
    CustomerPositionFragment positionFragment;
    FragmentManager fm;
    String factoryId;
    PositionController controller = new PositionController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("企业主页");
        // Passed on unchecked to the info request and later to the job list fragment.
        factoryId = getIntent().getStringExtra("factoryId");
        tabLayout.setBold(true);
        tabLayout.setTabTitle(titles);
        tabLayout.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int position) {
                switchTab(position);
            }
        });
        // Tab content is attached only when this request returns, on success or on error.
        controller.getFactoryInfo(factoryId, callback);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_customer);
        // onCreate uses tabLayout right after super.onCreate, so the binding must already be done
        // by then.
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, offsetView);
    }

    ResponseCallback<FactoryBean> callback = new ResponseCallback<FactoryBean>() {
        @Override
        public void onSuccess(FactoryBean data) {
            if (data != null) {
                fillData(data);
            }
            // Shows whichever tab the bar last recorded as clicked, so the page is not left empty.
            switchTab(tabLayout.clickIndex);
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
            // On failure the header stays unfilled but the tabs still appear.
            switchTab(tabLayout.clickIndex);
        }
    };

    void fillData(FactoryBean data) {
        tvCompany.setText(data.abbreviationName);
        // Joins the mapped nature and size labels; for example, nature N and size S give "N · S".
        tvCompanyInformation.setText(CompanyNature.getNature(data.status) + " · " + CompanySize.getValue(data.scale));
        if (!TextUtils.isEmpty(data.iconUrl))
            GlideUitl.load(activity, data.iconUrl, ivCompanyLogo);
        else ivCompanyLogo.setImageResource(R.mipmap.ic_default_header_squre);
        // detailsImgUrl is a JSON array of {"url": ...}
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(data.detailsImgUrl)) {
            try {
                JSONArray array = new JSONArray(data.detailsImgUrl);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject temp = array.optJSONObject(i);
                    // Entries that are not objects are skipped; an object without url adds an
                    // empty string, since optString falls back to "".
                    if (temp != null) list.add(temp.optString("url"));
                }
            } catch (JSONException e) {
                // Malformed JSON keeps only the entries read before the error, possibly none, and
                // none selects the default background below.
                e.printStackTrace();
            }
        }
        if (list.isEmpty()) {
            imageBanner.setBackgroundResource(R.drawable.banner_normal);
        } else {
            imageBanner.setIndicator(new RectangleIndicator(activity), true);
            imageBanner.setAdapter(new CommBannerAdapter(list));
            // Photos change only when swiped by hand.
            imageBanner.isAutoLoop(false);
        }
        // Created here so that the address and description are stored before switchTab adds the
        // fragment. A null province or address becomes empty text rather than "null".
        if (customerFragment == null) customerFragment = new CustomerFragment();
        customerFragment.address = (data.provinces == null ? "" : data.provinces) + (data.address == null ? "" : data.address);
        customerFragment.desc = data.introduction;
    }

    /**
     * 0 shows the introduction, 1 the employer's jobs.
     */
    void switchTab(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        if (position == 0) {
            if (positionFragment != null) ft.hide(positionFragment);
            if (customerFragment == null) customerFragment = new CustomerFragment();
            // A fragment can only be added once; after that it is only shown or hidden.
            if (customerFragment.isAdded()) {
                ft.show(customerFragment);
            } else {
                ft.add(R.id.fl_content, customerFragment);
            }
        } else {
            if (customerFragment != null) ft.hide(customerFragment);
            if (positionFragment == null) {
                positionFragment = new CustomerPositionFragment();
                // Set before adding, so the fragment already has the id when it loads.
                positionFragment.customerId = factoryId;
                ft.add(R.id.fl_content, positionFragment);
            } else {
                ft.show(positionFragment);
            }
        }
        // Allows committing after the state was saved, since the network callback can arrive when
        // the activity is no longer in front.
        ft.commitAllowingStateLoss();
    }
}
