/*
 * Wraps the WeChat Open SDK so the app can send three kinds of share: a local file to a chat, a
 * web link to a chat with the launcher icon as its thumbnail, and an image to either a chat or the
 * timeline scene. The constructor registers the app id once and keeps the IWXAPI handle that every
 * send method uses. Each send builds a media object, wraps it in a WXMediaMessage, and puts that
 * in a SendMessageToWX.Req. The request gets a transaction string based on the current time and a
 * scene, and then goes to sendReq.
 */
package com.garvenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garvenex.R;
import com.garvenex.bean.SharePicture;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class WeChatShare {

    private IWXAPI wxApi;

    private Context context;

    public WeChatShare(Context context) {
        this.context = context;
        init();
    }

    /**
     * Creates the SDK handle and registers the app id with it. This runs from the constructor, so
     * wxApi is set before any send method uses it.
     */
    void init() {
        String mApId = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(context, mApId);
        wxApi.registerApp(mApId);
    }

    public void shareToFriend(File f) {
        WXFileObject fileObject = new WXFileObject();
        // The whole file is read into memory first. If the read fails, inputStreamToByte returns
        // null, so fileData is null while filePath is still set.
        fileObject.fileData = inputStreamToByte(f.getAbsolutePath());
        fileObject.filePath = f.getAbsolutePath();
        WXMediaMessage mediaMessage = new WXMediaMessage(fileObject);
        mediaMessage.title = f.getName();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the bare millisecond time, with no type prefix as buildTransaction
        // would add.
        req.transaction = String.valueOf(System.currentTimeMillis());

        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }


    /**
     * Copies the file one byte at a time into a ByteArrayOutputStream and returns the collected
     * array. Any exception, such as a missing file or a read error, is printed, and the method
     * returns null.
     */
    public byte[] inputStreamToByte(String path) {
        try {
            FileInputStream is = new FileInputStream(path);
            ByteArrayOutputStream byteAOPS = new ByteArrayOutputStream();
            int intByte = -1;
            while ((intByte = is.read()) != -1) {
                byteAOPS.write(intByte);
            }
            byte[] bytearray = byteAOPS.toByteArray();
            byteAOPS.close();
            return bytearray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public void share(String title, String url, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is decoded from the app's mipmap resource again on every call.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_squera );
        msg.setThumbImage(thumb);
        /*
         * 发送消息
         */
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");//生成唯一字符串
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//发送给微信好友
        wxApi.sendReq(req);
    }


    private String buildTransaction(final String type) {
        // Appends the current milliseconds to the type. For example, "img" and 1234 give
        // "img1234". A null type gives only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 将需要分享的SharePicture传入这个方法
     */
    public void shareImag(SharePicture data) {
        // The toast and early return happen only when the handle exists and WeChat is reported as
        // not installed. A null wxApi passes this check.
        if (wxApi != null && !wxApi.isWXAppInstalled()) {
            ToastUtil.getInstance().show(context.getResources().getString(R.string.ninhaiweianzhuangweixin));
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (data != null) {
            // A bitmap is preferred over a path. If data has neither, imgObj stays null and the
            // message carries no media object.
            WXImageObject imgObj = null;
            if (data.bitmap != null) {
                imgObj = new WXImageObject(data.bitmap);
            } else if (!TextUtils.isEmpty(data.path)) {
                imgObj = new WXImageObject();
                imgObj.setImagePath(data.path);
            }
            //分享图片
            msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The thumbnail is scaled from data.bitmap, so a share with only a path and no bitmap
            // is sent without a thumbnail.
            if (data.bitmap != null) {
                // Scaling must happen before data.bitmap is recycled on the next line, because a
                // recycled bitmap can no longer be read. The thumbnail size comes from
                // data.thumbWidth and data.thumbHeight.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(data.bitmap, data.thumbWidth, data.thumbHeight, true);
                //回收
                data.bitmap.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp);
            }

        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // When data is null, no transaction is set and the request keeps its default.
        if (data != null) {
            req.transaction = buildTransaction("img");
        }
        req.message = msg;
        // isFriend picks the chat scene. Otherwise, and whenever data is null, the timeline scene
        // is used.
        req.scene = data != null && data.isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    private byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compresses the thumbnail as JPEG at quality 100 into memory, giving the bytes the SDK
        // stores as thumbData.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return output.toByteArray();
    }

}
