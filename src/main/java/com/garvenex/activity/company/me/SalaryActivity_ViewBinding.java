/*
 * Binds SalaryActivity's view fields by id and sends clicks on the date row to dateClick; unbind
 * undoes both. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, and the message
 * strings name the field or method involved.
 */
package com.garvenex.activity.company.me;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.SlideButtonView;

public class SalaryActivity_ViewBinding implements Unbinder {
    private SalaryActivity target;

    private View llDateView;

    public SalaryActivity_ViewBinding(SalaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SalaryActivity_ViewBinding(final SalaryActivity target, View source) {
        this.target = target;

        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager2'", ViewPager2.class);
        target.tvSalaryInfo = Utils.findRequiredViewAsType(source, R.id.tv_salary_info, "field 'tvSalaryInfo'", TextView.class);
        target.slideButtonView = Utils.findRequiredViewAsType(source, R.id.sbv2, "field 'slideButtonView'", SlideButtonView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        llDateView = Utils.findRequiredView(source, R.id.ll_date, "method 'dateClick'");
        // DebouncingOnClickListener drops rapid repeat clicks before it calls dateClick.
        llDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.dateClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SalaryActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.tvSalaryInfo = null;
        target.slideButtonView = null;
        target.tvMonth = null;

        // Removing the listener stops the date row from still holding a reference to the activity.
        llDateView.setOnClickListener(null);
        llDateView = null;
    }
}
