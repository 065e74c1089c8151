/*
 * A popup menu for an active position with modify and lower-shelf actions, built the same way as
 * the history menu. getMenuView inflates the layout, and initMenuView offsets the dialog by the
 * base class's y and wires the caller's two listeners.
 */
package com.garvenex.activity.company;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garvenex.R;
import com.garvenex.view.GeneralSelectMenu;

public class PositionMenu extends GeneralSelectMenu {

    Activity activity;

    /**
     * Set these through the setters before initMenuView runs; that method reads the current values
     * once, and a null leaves the item with no click handler.
     */
    View.OnClickListener modifyListener;
    View.OnClickListener lowerShelfListener;

    public void setModifyListener(View.OnClickListener modifyListener) {

        this.modifyListener = modifyListener;
    }

    public void setLowerShelfListener(View.OnClickListener lowerShelfListener) {

        this.lowerShelfListener = lowerShelfListener;
    }

    public PositionMenu(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public View getMenuView() {

        return activity.getLayoutInflater().inflate(R.layout.menu_position, null);
    }

    @Override
    public void initMenuView(View view) {

        LinearLayout layout = view.findViewById(R.id.ll_dialog);
        // The cast assumes ll_dialog sits directly in a FrameLayout within menu_position;
        // otherwise it throws ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
        lp.topMargin = y;
        view.findViewById(R.id.tv_lower_shelf).setOnClickListener(lowerShelfListener);
        view.findViewById(R.id.tv_modify).setOnClickListener(modifyListener);
        // Applying the params again makes the changed topMargin take effect.
        layout.setLayoutParams(lp);
    }

    @Override
    public void onMenuViewDismiss() {

    }
}
