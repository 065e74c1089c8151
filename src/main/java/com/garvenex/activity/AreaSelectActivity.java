/*
 * Shows the area-select layout through setView, while onCreate only defers to the base activity
 * and adds nothing.
 */
package com.garvenex.activity;

import android.os.Bundle;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;

public class AreaSelectActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_area_select);

    }
}
