/*
 * Test screen that inflates a layout holding a ButtomSelectView, binds it and shows it in
 * collection mode.
 */
package com.garvenex.activity.test;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.view.ButtomSelectView;

public class CustomActivity extends BaseActivity {

    @BindView(R.id.button_select)
    ButtomSelectView buttonSelect;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setView() {
        // The content view must be set before ButterKnife.bind, or the required lookup of
        // button_select fails.
        setContentView(R.layout.activity_test2);
        ButterKnife.bind(this);
        buttonSelect.setVisibility(View.VISIBLE);
        buttonSelect.collectionMode();
    }

}
