/*
 * A screen whose only behaviour is installing the activity_lclient layout through setView.
 */
package com.garvenex.activity.company;

import android.os.Bundle;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;

public class LclientActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void setView() {
    setContentView(R.layout.activity_lclient);
  }
}
