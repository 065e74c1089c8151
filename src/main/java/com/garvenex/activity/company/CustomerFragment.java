/*
 * Shows a customer's description and address, which the caller sets through the public fields
 * before the fragment resumes. Tapping the navigation row opens a map for the address that is
 * shown.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.TextUtils;

public class CustomerFragment extends BaseFragment {
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    Unbinder unbinder;
    public String address;
    public String desc;

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Spaces are stripped from the address, and an empty address leaves the view's existing
        // text alone, whereas desc is written on every resume.
        if (!TextUtils.isEmpty(address)) {
            String s = address.replace(" ", "");
            tvAddress.setText(s);
        }
        tvDescribe.setText(desc);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_customer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_navigation4)
    void click() {
        // The map uses the displayed, space-stripped text, not the raw address field.
        AppUtils.goMap(getContext(),tvAddress.getText().toString());
    }
}
