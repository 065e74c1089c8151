/*
 * Looks up each view of the share screenshot layout by id and stores it in the matching field of a
 * ShopScreenshotView, then clears those fields again on unbind. The constructor must run before
 * the target's view fields are read. Unbind may run only once, because a second call finds the
 * stored target already null and throws.
 */
package com.garvenex.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.R;
import com.garvenex.view.LaminationView;
import com.garvenex.view.StrokeTextView;

public class ShopScreenshotView_ViewBinding implements Unbinder {
        /**
         * Holds the view whose fields were filled; unbind sets it to null, which is how a repeated
         * unbind is detected.
         */
        private ShopScreenshotView target;

        /**
         * Passing the target as its own lookup root compiles only because ShopScreenshotView is
         * itself a View, so every id below is searched within that view's own hierarchy.
         */
        public ShopScreenshotView_ViewBinding(ShopScreenshotView target) {
            this(target, target);
        }

        public ShopScreenshotView_ViewBinding(ShopScreenshotView target, View view) {
            this.target = target;
            // Each lookup throws if the id is absent under the root or the view found is not of
            // the given class, and the quoted field name goes into that error message, so a layout
            // missing any of these ids fails here rather than later with a null field.
            target.flShareView = Utils.findRequiredViewAsType(view, R.id.fl_content_share, "field 'flShareView'", ScrollView.class);
            target.demandView = Utils.findRequiredViewAsType(view, R.id.share_demandView, "field 'demandView'", DemandView.class);
            target.tvShareWelface = Utils.findRequiredViewAsType(view, R.id.tv_share_welface, "field 'tvShareWelface'", TextView.class);
            target.tvShareAge = Utils.findRequiredViewAsType(view, R.id.tv_share_age, "field 'tvShareAge'", TextView.class);
            target.tvSharePrice = Utils.findRequiredViewAsType(view, R.id.tv_share_price, "field 'tvSharePrice'", LaminationView.class);
            target.tvShareJobName = Utils.findRequiredViewAsType(view, R.id.tv_share_jobName, "field 'tvShareJobName'", StrokeTextView.class);
            target.tvArea = Utils.findRequiredViewAsType(view, R.id.stv_area, "field 'tvArea'", StrokeTextView.class);
            target.tvShareName = Utils.findRequiredViewAsType(view, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
            target.tvSharePhone = Utils.findRequiredViewAsType(view, R.id.tv_share_phone, "field 'tvSharePhone'", TextView.class);
            target.ivSmallcode = Utils.findRequiredViewAsType(view, R.id.iv_smallcode, "field 'ivSmallcode'", ImageView.class);
            target.ivHour = Utils.findRequiredViewAsType(view, R.id.iv_hour_icon, "field 'ivHour'", ImageView.class);
            target.ivRightIcon = Utils.findRequiredViewAsType(view, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
            target.ivBanner = Utils.findRequiredViewAsType(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
            // llFrame, lbCircle and rbCircle use the untyped lookup, so they only need to exist
            // under these ids, whatever view class they are.
            target.llFrame = Utils.findRequiredView(view, R.id.ll_frame, "field 'llFrame'");
            target.contactView = Utils.findRequiredViewAsType(view, R.id.rl_bottom_contact, "field 'contactView'", RelativeLayout.class);
            target.lbCircle = Utils.findRequiredView(view, R.id.v_left_bottom, "field 'lbCircle'");
            target.rbCircle = Utils.findRequiredView(view,R.id.v_right_bottom, "field 'rbCircle'");
            target.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);

        }

        @Override
        public void unbind() {
            // Copying to a local before clearing the field lets the method still null the target's
            // views after this.target is reset.
            ShopScreenshotView target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.flShareView = null;
            target.demandView = null;
            target.tvShareWelface = null;
            target.tvShareAge = null;
            target.tvSharePrice = null;
            target.tvShareJobName = null;
            target.tvArea = null;
            target.tvShareName = null;
            target.tvSharePhone = null;
            target.ivSmallcode = null;
            target.ivHour = null;
            target.ivRightIcon = null;
            target.ivBanner = null;
            target.llFrame = null;
            target.contactView = null;
            target.lbCircle = null;
            target.rbCircle = null;
            target.ivBg = null;

        }
    }
