/*
 * Runs a full-screen, four-page intro pager whose last page holds a start button. initView
 * inflates the pages and shows the button with a fade-in only while the fourth page is selected.
 * Tapping the button stores false under the guide preference, opens MainActivity and finishes this
 * screen.
 */
package com.garvenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.garvenex.R;
import com.garvenex.adapter.ViewPagerAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class LoadActivity extends BaseActivity {
  
  private AlphaAnimation mShowAnim;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_FULLSCREEN is applied to the window after the base onCreate, hiding the status bar for
    // the intro.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    initView();
  }

  @Override
  protected void setView() {
    setContentView(R.layout.activity_load);
  }

  private void initView() {
    ScreenUtil.getScreenHeight(activity);
    ViewPager vp = (ViewPager) findViewById(R.id.viewpager);
    LayoutInflater inflater = getLayoutInflater();

    View view1 = inflater.inflate(R.layout.load_layout1, null);
    View view2 = inflater.inflate(R.layout.load_layout2, null);
    View view3 = inflater.inflate(R.layout.load_layout3, null);
    View view4 = inflater.inflate(R.layout.load_layout4, null);
    // The button lives inside the fourth page's layout, so it is looked up on view4 rather than
    // through the activity.
    final Button button = (Button) view4.findViewById(R.id.lijitiyan);


    List<View> list = new ArrayList<>();
    list.add(view1);
    list.add(view2);
    list.add(view3);
    list.add(view4);

    vp.setAdapter(new ViewPagerAdapter(list));
    // Must run before the page listener is added, or onPageSelected could pass a null animation to
    // startAnimation.
    animation();
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setFirstUse();
        Intent intent = new Intent(LoadActivity.this, MainActivity.class);
        startActivity(intent);
        // finish removes the intro, so Back from MainActivity does not return to it.
        finish();
      }
    });

    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Index 3 is the fourth and last page in list, and any other page hides the button.
        if (i == 3) {
          button.startAnimation(mShowAnim);
          button.setVisibility(View.VISIBLE);
        } else {
          button.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

  }

  private void animation() {
    // Fades from fully transparent to fully opaque over 1000 ms each time the last page is
    // selected.
    mShowAnim = new AlphaAnimation(0f, 1f);
    mShowAnim.setDuration(1000L);
  }

  private void setFirstUse() {

    AppSharePreferencesUtil.saveBooleanForAPP(activity, "guide",false);
  }

}
