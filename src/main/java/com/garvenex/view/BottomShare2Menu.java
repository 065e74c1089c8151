package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.garvenex.R;

public class BottomShare2Menu extends GeneralSelectMenu {
    Callback callback;
    View contentView;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_wx_friend:
                    callback.onSelectFriend();
                    break;
                case R.id.ll_small_code:
                    callback.onSaveCode();
                    break;
            }
        }
    };
    Activity activity;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show() {
        dealPopWindow();
    }

    public BottomShare2Menu(Activity ac) {
        super(ac);
        this.activity = ac;
        setShowPosition(Gravity.BOTTOM, 0, 0);
    }

    @Override
    public View getMenuView() {
        setShowView(contentView = activity.getLayoutInflater().inflate(R.layout.menu_bottom_share2, null));
        return contentView;

    }

    @Override
    public void initMenuView(View view) {
        view.findViewById(R.id.ll_wx_friend).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_small_code).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclePopupWindow();
            }
        });
    }

    @Override
    public void onMenuViewDismiss() {

    }

    public interface Callback {
        void onSelectFriend();

        void onSaveCode();
    }
}
