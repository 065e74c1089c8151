/*
 * Builds a rules page for the current user's role and stacks one view per RuleBean into
 * rule_container. The role is tested in a fixed order: status LABOUR, PROXYER or SHOP from
 * UserTypeContancts, then isResidentFactory, and the first match picks the RuleDataMake list. If
 * none matches, listData stays null and the container stays empty.
 */
package com.garvenex.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.RuleBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.db.RuleDataMake;
import com.garvenex.view.PointRuleView;
import com.garvenex.view.SimpleRuleView;

import java.util.List;

public class RuleCenterActivity extends BaseActivity {

  /**
   * Vertical host for the generated rule views, which are appended in list order.
   */
  @BindView(R.id.rule_container)
  LinearLayout container;

  List<RuleBean> listData = null;
  int lastIndex = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("规则中心");
  }

  @Override
  protected void setView() {
    setContentView(R.layout.activity_rule_center);
    ButterKnife.bind(this);
    // pick the rule set that matches the user's role
    if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
      // getUser_2 is called again for each test; the status checks come before isResidentFactory,
      // so a matching status wins.
      listData = RuleDataMake.makeLabour();
    } else if (getUser_2().getStatus() == UserTypeContancts.PROXYER) {
      listData = RuleDataMake.makeCommissioner();
    } else if (getUser_2().getStatus() == UserTypeContancts.SHOP) {
      listData = RuleDataMake.makeStore();
    } else if(getUser_2().isResidentFactory()) {
      listData = RuleDataMake.makeStation();
    }

    // No role matched, so nothing is added.
    if (listData == null) return;
    for (int i = 0; i < listData.size(); i++) {
      RuleBean bean = listData.get(i);
      // pointType beans get a PointRuleView. simpleType beans get SimpleRuleView.fillData, and
      // every other type gets SimpleRuleView.fillThreeData.
      if (bean.dataType == RuleBean.pointType) {
        PointRuleView pointRuleView = new PointRuleView(activity);
        pointRuleView.fillData(bean);
        container.addView(pointRuleView);
      } else {
        SimpleRuleView view = new SimpleRuleView(activity);
        if (bean.dataType == RuleBean.simpleType) {
          view.fillData(bean);
        } else {
          view.fillThreeData(bean);
        }
        container.addView(view);
      }
    }
  }
}
