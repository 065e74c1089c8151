/*
 * Connects PersonalLaborActivity's bound fields and click handler to views in its layout. The
 * constructor looks up each required view, stores it in the activity's fields, and attaches a
 * listener to five rows that forwards to the activity's click method. unbind reverses this: it
 * clears the fields and removes the listeners, and it may be called only once.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalLaborActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private PersonalLaborActivity target;

    /**
     * The clickable rows are kept so unbind can detach their listeners.
     */
    private View view7f090293;
    private View view7f090297;
    private View view7f0902b5;
    private View view7f0902ae;
    private View view7f0902ad;

    public PersonalLaborActivity_ViewBinding(PersonalLaborActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalLaborActivity_ViewBinding(final PersonalLaborActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if a view with this id is missing or has another type; the text names
        // the field in that error.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        target.llReal = Utils.findRequiredViewAsType(source, R.id.ll_real, "field 'llReal'", LinearLayout.class);
        target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_header, "method 'click'");
        view7f090293 = view;
        // Repeated rapid clicks are dropped before they reach click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Every row forwards to the same click method, which tells the rows apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_identity, "method 'click'");
        view7f090297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nick, "method 'click'");
        view7f0902b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_identity, "method 'click'");
        view7f0902ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_company, "method 'click'");
        view7f0902ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalLaborActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvNick = null;
        target.tvIdentity = null;
        target.llReal = null;
        target.tvReal = null;

        // Removing the listeners drops their reference to the activity along with the stored
        // views.
        view7f090293.setOnClickListener(null);
        view7f090293 = null;
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f0902b5.setOnClickListener(null);
        view7f0902b5 = null;
        view7f0902ae.setOnClickListener(null);
        view7f0902ae = null;
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
    }
}
