/*
 * Sends a WeChat mini-program card to a chat. The constructor creates the WeChat API client and
 * registers the app id with it. shareApp checks that WeChat is installed, builds the card from the
 * page path, fallback web page, title and thumbnail, and hands the request to WeChat.
 */
package com.garvenex.utils;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.R;
import com.garvenex.config.Config;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享小程序卡片给微信好友，app id 与 WeChatShare 相同
 */
public class SmallApp {

    private final AppCompatActivity activity;
    private final IWXAPI wxApi;

    public SmallApp(AppCompatActivity activity) {
        this.activity = activity;
        String mApId = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(activity, mApId);
        // Registering comes before any sendReq, so WeChat knows which app id the requests come
        // from.
        wxApi.registerApp(mApId);
    }

    /**
     * page is the mini-program path with its query, e.g. "pages/findJob/jobDetail/index?jobid=7";
     * thumb is the card picture.
     */
    public void shareApp(String page, Bitmap thumb, String title) {
        if (!wxApi.isWXAppInstalled()) {
            // Without WeChat installed nothing is sent, and the user only sees a toast.
            ToastUtil.getInstance().show(activity.getResources().getString(R.string.ninhaiweianzhuangweixin));
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // Older WeChat versions open this page instead of the mini program.
        miniProgram.webpageUrl = Config.H5_HOST;
        // RELEASE opens the published version of the mini program.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgram.path = page;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction tag distinct, so a reply can be matched to its
        // request.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // 小程序卡片只能发给好友
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
}
