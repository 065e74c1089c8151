/*
 * Inflates activity_test and binds the PackRecyclerView through ButterKnife, with no other
 * behaviour.
 */
package com.garvenex.activity.test;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.view.PackRecyclerView;

/**
 * Developer screen holding one PackRecyclerView; nothing starts it.
 */
public class TestActivity extends BaseActivity {

    @BindView(R.id.pack_recyler)
    PackRecyclerView packRecyclerView;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_test);
        // Must come after setContentView, or the binding finds no view with this id.
        ButterKnife.bind(this);
    }
}
