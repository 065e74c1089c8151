/*
 * Abstract popup menu that a subclass fills in by supplying the content view, preparing it and
 * reacting to dismissal. The caller sets gravity, offsets, size, anchor view and dismissal options
 * through the setters, then calls dealPopWindow to toggle the menu. Each opening builds a new
 * PopupWindow from a fresh getMenuView result using the settings current at that moment, so setter
 * changes apply at the next opening and not to a menu already showing. A child with id blank_view
 * in the content, if present, closes the menu when tapped.
 */
package com.garvenex.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garvenex.R;

public abstract class GeneralSelectMenu {

    /**
     * 显示位置
     */
    int gravity = Gravity.BOTTOM;
    /**
     * 位置
     */
    protected int x = 0, y = 0;
    /**
     * 宽高
     */
    int width = WindowManager.LayoutParams.MATCH_PARENT;
    /**
     * Both sizes default to MATCH_PARENT, so the popup fills the window unless setWidth or
     * setHeight is called before opening.
     */
    protected int height = WindowManager.LayoutParams.MATCH_PARENT;


    /**
     * 弹窗布局
     */
    View menuView, blankView;
    /**
     * 当前操作对象
     */
    protected PopupWindow popupWindow;
    /**
     * 当前上下文
     */
    protected Activity activity;

    /**
     * 外部点击是否消失
     */
    boolean isClickOutsideDismiss = false;
    /**
     * 是否是下拉框形式
     */
    boolean isShowDropDown = false;
    /**
     * 控制显示位置
     */
    View tagView;

    /**
     * 设置外部点击是否消失
     */
    public void setClickOutsideDismiss(boolean clickOutsideDismiss) {
        isClickOutsideDismiss = clickOutsideDismiss;
    }

    public void setShowDropDown(boolean showDropDown) {
        isShowDropDown = showDropDown;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setShowView(View tagView) {
        this.tagView = tagView;
    }

    public void setShowPosition(int gravity, int x, int y) {
        this.gravity = gravity;
        this.x = x;
        this.y = y;
    }

    public GeneralSelectMenu(Activity activity) {
        this.activity = activity;
    }

    /**
     * 初始化弹窗
     */
    private void initPopupWindow() {
        // Called on every opening, so the subclass must return a view that can be attached again
        // or a new one; initMenuView runs before blank_view is looked up and before the window
        // wraps the view.
        menuView = getMenuView();
        initMenuView(menuView);
        blankView = menuView.findViewById(R.id.blank_view);
        if (blankView != null) {
            // 点击空白处隐藏
            blankView.setOnClickListener(listener);
        }
        //绑定布局
        popupWindow = new PopupWindow(menuView, width, height);
        // 弹出窗体不获取焦点
        popupWindow.setFocusable(false);
        //外部点击是否消失
        popupWindow.setOutsideTouchable(isClickOutsideDismiss);
        // An empty drawable gives the window a background, which PopupWindow relies on for
        // outside-touch dismissal to take effect.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every dismissal, whether from recyclePopupWindow, a blank_view tap or
                // an outside touch, so subclass cleanup happens in each case.
                onMenuViewDismiss();
            }
        });
    }


    /**
     * 隐藏菜单
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            recyclePopupWindow();
        }
    };

    /**
     * 关闭弹窗
     */
    public boolean recyclePopupWindow() {
        // Returns true only if a showing window was closed; when there is no window or it is
        // already hidden, nothing changes and false is returned.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            return true;
        }
        return false;
    }

    /**
     * 显示弹窗
     */
    private void showPopupWindow() {
        // tagView must be set before opening; drop-down mode places the menu under tagView shifted
        // by x and y, otherwise gravity, x and y position it in tagView's window.
        if (popupWindow != null) {
            if (isShowDropDown) {
                popupWindow.showAsDropDown(tagView, x, y);
            } else {
                popupWindow.showAtLocation(tagView, gravity, x, y);
            }
        }
    }

    /**
     * 处理菜单View的显示和隐藏
     */
    public void dealPopWindow() {
        // A window that exists but is no longer showing, for example after an outside touch, is
        // replaced by a newly built one rather than shown again.
        if (popupWindow == null || !popupWindow.isShowing()) {
            initPopupWindow();
            showPopupWindow();
        } else {
            if (popupWindow.isShowing()) {
                recyclePopupWindow();
            }
        }
    }

    /**
     * 是否关闭
     */
    public boolean isClose() {
        // True when no window was built or the current one is hidden.
        if (popupWindow == null || !popupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Supplies the menu's content layout, called once per opening.
     */
    public abstract View getMenuView();

    /**
     * Hook to bind data or listeners on the content before the popup is created.
     */
    public abstract void initMenuView(View menuView);

    /**
     * Called from the dismiss listener after the popup closes.
     */
    public abstract void onMenuViewDismiss();
}
