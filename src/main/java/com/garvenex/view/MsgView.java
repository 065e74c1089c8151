package com.garvenex.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.NotifyActivity;
import com.garvenex.activity.user.LoginActivity;
import com.garvenex.controller.PositionController;
import com.garvenex.eventbus.JpushEvent;
import com.garvenex.eventbus.MsgEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgView extends FrameLayout {

    @BindView(R.id.bmv_count)
    BubbleMsgView msgCountView;

    @BindView(R.id.iv_chart)
    ImageView ivChart;

    boolean isLoginStatus;

    PositionController positionController = new PositionController();

    public MsgView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.msg_view, this);
        ButterKnife.bind(this);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (isLoginStatus) {
                    intent = new Intent(context, NotifyActivity.class);
                }else {
                    intent = new Intent(context, LoginActivity.class);
                }
                context.startActivity(intent);
            }
        });

        isLoginStatus = !TextUtils.isEmpty(UserSharedPreferencesUtil.getString(context, "TOKEN"));
        if (isLoginStatus) {
            positionController.msgCount(msgCall);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void setWhiteIcon() {
        ivChart.setImageResource(R.drawable.ic_msg_white);
    }
    ResponseCallback<String> msgCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            int count = TextUtils.stringToInt(data);
            msgCountView.setMsgCount(count);
        }

        @Override
        public void onError(String message) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JpushEvent event) {
        if (isLoginStatus) {
            positionController.msgCount(msgCall);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event){
        msgCountView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoginStatus) {
                    positionController.msgCount(msgCall);
                }
            }
        }, 700);
    }

}
