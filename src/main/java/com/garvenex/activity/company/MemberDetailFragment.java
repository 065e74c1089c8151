/*
 * Shows one job posting held in the public bean field, then fills in the posting's factory after a
 * network lookup. onCreateView inflates the layout and calls initView, which binds the views and
 * runs fillData when bean is set. fillData writes the job fields, calls fillTable and asks
 * PositionController for factory info; the reply's callback fills the logo, banner and publisher
 * lines. fillTable, the callback and onclick all read the bean field, so it must be set before the
 * view is created.
 */
package com.garvenex.activity.company;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.adapter.CommBannerAdapter;
import com.garvenex.bean.FactoryBean;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.Table;
import com.garvenex.config.AppContants;
import com.garvenex.config.CompanyNature;
import com.garvenex.config.CompanySize;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomWebviewMenu;
import com.garvenex.view.FillWelfaceView;
import com.garvenex.view.TableView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberDetailFragment extends Fragment {

    @BindView(R.id.imageBanner)
    Banner imageBanner;
    @BindView(R.id.tv_position_name)
    TextView tvPositionName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_request_count22)
    TextView tvRequestCount;
    @BindView(R.id.tv_sex_age22)
    TextView tvSexAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fill_view)
    FillWelfaceView fillView;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.table_view)
    TableView tableView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.tv_public_date)
    TextView tvPublicDate;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.ll_bonus)
    LinearLayout llBonus;
    @BindView(R.id.ll_bonus_desc)
    LinearLayout llBonusDesc;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_factory_info)
    TextView tvFactoryInfo;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    /**
     * Must be assigned before onCreateView, or initView leaves every view as laid out.
     */
    public PositionBean bean;

    /**
     * Set in onCreateView and used as the context for images, the banner indicator, the map and
     * new screens.
     */
    Activity activity;
    PositionController controller = new PositionController();
    /**
     * Handles the reply to fillData's factory request. A null record changes nothing. Otherwise
     * the factory id goes into tvFactoryInfo's tag for the factory tap, and a missing icon URL
     * falls back to the default square image.
     */
    ResponseCallback<FactoryBean> callback = new ResponseCallback<FactoryBean>() {
        @Override
        public void onSuccess(FactoryBean data) {
            if (data == null) return;
            tvFactoryName.setText(data.abbreviationName);
            String info = CompanyNature.getNature(data.status) + " · " + CompanySize.getValue(data.scale);
            tvFactoryInfo.setText(info);
            tvFactoryInfo.setTag(data.id);
            if (!TextUtils.isEmpty(data.iconUrl))
                GlideUitl.load(activity, data.iconUrl, ivCompanyLogo);
            else ivCompanyLogo.setImageResource(R.mipmap.ic_default_header_squre);
            // An empty image list keeps the default banner background.
            if (TextUtils.isEmpty(data.detailsImgUrl)) {
                imageBanner.setBackgroundResource(R.drawable.banner_normal);
            } else {
                List<String> list = new ArrayList<>();
                // detailsImgUrl holds a JSON array of objects with one banner page per url, e.g.
                // [{"url":"a"},{"url":"b"}] gives two pages. Entries that are not objects are
                // skipped, and a parse error keeps the pages read so far.
                try {
                    JSONArray array = new JSONArray(data.detailsImgUrl);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject temp = array.optJSONObject(i);
                        if (temp != null) list.add(temp.optString("url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                imageBanner.setIndicator(new RectangleIndicator(activity), true);
                CommBannerAdapter adapter = new CommBannerAdapter(list);
                imageBanner.setAdapter(adapter);
                imageBanner.isAutoLoop(false);
            }
            // The update time and publisher come from the bean field, and they are written only
            // after a non-null factory reply.
            tvPublicDate.setText("更新于：" + DateUtils.formatDate(bean.getJobUpdateTime(), "yyyy-MM-dd HH:mm"));
            tvPublic.setText(String.format("该职位由%s发布", bean.getGroupAbbreviationName()));
        }

        @Override
        public void onError(String message) {

        }
    };

    public void initView(View view) {
        ButterKnife.bind(this, view);
        if (bean != null) fillData(bean);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_member_detail, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * fillTable, the callback and onclick read the field, not this parameter, so both must hold
     * the same posting. The banner background is reset first so it shows until images arrive.
     */
    @SuppressLint("SetTextI18n")
    public void fillData(PositionBean bean) {
        imageBanner.setBackgroundResource(R.drawable.banner_normal);
        tvPositionName.setText(bean.jobName);
        tvSalary.setText(bean.getMemberPrice());
        tvSexAge.setText(bean.getAgeRange());
        tvRequestCount.setText(bean.getRecruitSumFormat());
        // A positive bonus shows the value and the hotspot title, hiding only the description row
        // when the hotspot content is empty. Otherwise both bonus rows are hidden.
        if (TextUtils.stringToInt(bean.bonus) > 0) {
            tvBonus.setText("" + bean.bonus);
            tvHot.setText(bean.hotspotTitle);
            if (TextUtils.isEmpty(bean.hotspotContent)) llBonusDesc.setVisibility(View.GONE);
        } else {
            llBonus.setVisibility(View.GONE);
            llBonusDesc.setVisibility(View.GONE);
        }
        //福利待遇
        fillView.fillData(bean.getWelfareTag());
        // The full address is shown only when the province and the address are both non-empty.
        if (TextUtils.isEmpty(bean.getProvinces()) || TextUtils.isEmpty(bean.getAddress())) tvAddress.setVisibility(View.GONE);
        else {
            tvAddress.setText(bean.getFullAddress());
            tvAddress.setVisibility(View.VISIBLE);
        }
        // The salary type is used only when it is non-null and within 0..len-1; with 3 entries, a
        // type of 3 or -1 leaves both labels as laid out. An entry containing 当天 also sets the
        // time label.
        int len = AppContants.PRICE_DATE.length;
        if (bean.getConfirmSalaryType() != null
                && bean.getConfirmSalaryType() >= 0 && bean.getConfirmSalaryType() < len) {
            if (AppContants.PRICE_DATE[bean.getConfirmSalaryType()].contains("当天"))
                tvTimeType.setText("价格为准");
            tvPriceType.setText(AppContants.PRICE_DATE[bean.getConfirmSalaryType()]);
        }
        fillTable();
        controller.getFactoryInfo(bean.getFactoryId(), callback);
    }

    /**
     * Shows the table and its description together when the bean has rows, and hides both when it
     * has none. Does nothing while the field is null.
     */
    void fillTable() {
        if (bean == null) return;
        List<Table> data = bean.getTableData();
        if (data.size() > 0) {
            tableView.setVisibility(View.VISIBLE);
            tableView.fillData(data);
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tableView.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
        }
    }

    public interface ShareCall {
        void onCall();
    }

    ShareCall shareCall;

    /**
     * ll_bonus is bound to this handler but has no case, so tapping it has no effect.
     */
    @OnClick({R.id.ll_bonus, R.id.ll_bonus_desc, R.id.rl_address, R.id.rl_factory})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // Spaces are stripped before the map lookup, e.g. 深圳市 龙岗区 becomes 深圳市龙岗区.
                String address = tvAddress.getText().toString();
                if (!TextUtils.isEmpty(address)){
                    address=address.replace(" ","");
                    AppUtils.goMap(activity, address);
                }
                break;
            case R.id.rl_factory:
                Intent intent = new Intent(activity, CustomerActivity.class);
                // The id is the tag set by the factory callback, so it exists only after that
                // request has returned a record.
                intent.putExtra("factoryId", TextUtils.getTagValue(tvFactoryInfo));
                startActivity(intent);
                break;
            case R.id.ll_bonus_desc:
                // Shows the hotspot title and HTML in a bottom web view anchored to the tapped
                // row.
                BottomWebviewMenu menu=new BottomWebviewMenu(activity);
                menu.title=bean.hotspotTitle;
                menu.html=bean.hotspotContent;
                menu.setShowView(view);
                menu.show();
                break;
        }
    }
}
