/*
 * Finds the eight views the bonus detail screen uses, under the window's decor view unless another
 * root is given, and assigns them to the activity's fields. findRequiredViewAsType fails if an id
 * is missing or the view has the wrong type. No listeners are registered, so unbind only nulls the
 * fields, and calling it twice throws.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.PackRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BonusInfoActivity_ViewBinding implements Unbinder {
  private BonusInfoActivity target;

  public BonusInfoActivity_ViewBinding(BonusInfoActivity target) {
    // The decor view is searched, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public BonusInfoActivity_ViewBinding(BonusInfoActivity target, View source) {
    this.target = target;

    target.tvEntryInfo = Utils.findRequiredViewAsType(source, R.id.tv_entry_info, "field 'tvEntryInfo'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_jobName, "field 'tvJobName'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_recommend_people, "field 'tvPeople'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'imageView'", CircleImageView.class);
    target.packRecyclerView = Utils.findRequiredViewAsType(source, R.id.pack_recyler, "field 'packRecyclerView'", PackRecyclerView.class);
  }

  @Override
  public void unbind() {
    BonusInfoActivity target = this.target;
    // target is nulled on the first call, which makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEntryInfo = null;
    target.tvJobName = null;
    target.tvPeople = null;
    target.tvBonus = null;
    target.tvCode = null;
    target.tvTime = null;
    target.imageView = null;
    target.packRecyclerView = null;
  }
}
