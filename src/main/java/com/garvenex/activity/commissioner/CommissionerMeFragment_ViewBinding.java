/*
 * Looks up the fragment's profile widgets in a given root view, stores them in the fragment's
 * fields, and routes clicks from eight rows to the fragment's single onViewClick method. The
 * constructor must run after the layout is inflated, because every lookup is required and fails if
 * its view is absent. Each clickable view is also kept in its own field so that unbind can detach
 * its listener later. unbind then clears the fragment's fields and ends the binding permanently.
 */
package com.garvenex.activity.commissioner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.MsgView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommissionerMeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private CommissionerMeFragment target;

    /**
     * Each of these eight fields holds one clickable view found in the constructor, so unbind can
     * remove its listener. All are null after unbind.
     */
    private View view7f090294;
    private View view7f0902c0;
    private View view7f09029e;
    private View view7f0902db;
    private View view7f0902d3;
    private View view7f090263;
    private View view7f0903ce;
    private View view7f0902cd;

    public CommissionerMeFragment_ViewBinding(final CommissionerMeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error message.
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.tvRecommedCount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count, "field 'tvRecommedCount'", TextView.class);
        target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvPersonCount'", TextView.class);
        target.msgView = Utils.findRequiredViewAsType(source, R.id.msgview, "field 'msgView'", MsgView.class);
        // The same local variable is reused for every clickable view. It is copied into its own
        // field at once, because the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClick'");
        view7f090294 = view;
        // The debouncing listener drops a tap that arrives while an earlier click is still
        // pending, so a quick double tap reaches onViewClick only once. The fragment tells the
        // rows apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_person, "method 'onViewClick'");
        view7f0902c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite_code, "method 'onViewClick'");
        view7f09029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClick'");
        view7f0902db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClick'");
        view7f0902d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_circle, "method 'onViewClick'");
        view7f090263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_center, "method 'onViewClick'");
        view7f0903ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onViewClick'");
        view7f0902cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommissionerMeFragment target = this.target;
        // A binding can be cleared only once. A second call fails here instead of working on views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShopLogo = null;
        target.tvName = null;
        target.tvShop = null;
        target.tvRecommedCount = null;
        target.tvPersonCount = null;
        target.msgView = null;

        // Removing the listener before dropping the reference stops the view from holding the
        // anonymous listener, and through it the fragment.
        view7f090294.setOnClickListener(null);
        view7f090294 = null;
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
        view7f0902db.setOnClickListener(null);
        view7f0902db = null;
        view7f0902d3.setOnClickListener(null);
        view7f0902d3 = null;
        view7f090263.setOnClickListener(null);
        view7f090263 = null;
        view7f0903ce.setOnClickListener(null);
        view7f0903ce = null;
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
    }
}
