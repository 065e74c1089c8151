/*
 * Shows a titled page that displays either an empty-state view or the developer view, chosen by
 * the launching intent's extras.
 */
package com.garvenex.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;

public class DeveloperActivity extends BaseActivity {
    @BindView(R.id.rl_no_data)
    View emptyView;
    @BindView(R.id.developer)
    View developerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A missing empty extra defaults to false, so the developer view shows, and the title
        // extra is null when absent.
        boolean empty = getIntent().getBooleanExtra("empty", false);
        tvTitle.setText(title);
        // Exactly one of the two views is visible in either branch.
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            developerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            developerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_developer);
         ButterKnife.bind(this);
    }
}
