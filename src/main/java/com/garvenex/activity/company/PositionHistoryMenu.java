/*
 * A popup menu for a history position with two actions, up-shelf and delete. It inflates its own
 * layout, moves the dialog box down by the base class's y offset, and attaches the two listeners
 * supplied by the caller.
 */
package com.garvenex.activity.company;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garvenex.R;
import com.garvenex.view.GeneralSelectMenu;

public class PositionHistoryMenu extends GeneralSelectMenu {

    Activity activity;

    /**
     * Both listeners must be set before initMenuView runs, because that method reads these fields
     * once; a later setter call does not change an already initialized view.
     */
    View.OnClickListener delListener;
    View.OnClickListener upShelfListener;

    public void setDelListener(View.OnClickListener delListener) {

        this.delListener = delListener;
    }

    public void setUpShelfListener(View.OnClickListener upShelfListener) {

        this.upShelfListener = upShelfListener;
    }

    public PositionHistoryMenu(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public View getMenuView() {

        return activity.getLayoutInflater().inflate(R.layout.menu_history_position, null);
    }

    @Override
    public void initMenuView(View view) {

        LinearLayout layout = view.findViewById(R.id.ll_dialog);
        // The cast requires ll_dialog's parent in menu_history_position to be a FrameLayout; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
        lp.topMargin = y;
        view.findViewById(R.id.tv_up_shelf).setOnClickListener(upShelfListener);
        view.findViewById(R.id.tv_del).setOnClickListener(delListener);
        // Passes the changed params back to the view so that the new top margin triggers a layout
        // pass.
        layout.setLayoutParams(lp);
    }

    @Override
    public void onMenuViewDismiss() {

    }
}
