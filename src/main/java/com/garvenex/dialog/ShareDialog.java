/*
 * Shows a share preview for a bitmap and sends it, or a webpage link, to WeChat through its open
 * SDK. The constructor registers the SDK client, and onCreate binds the layout with ButterKnife,
 * sizes the scroll view around the preview and wires four buttons. The friend and moments buttons
 * call wechatShare with scene 0 or 1 and then close the dialog. The public picture field must be
 * set before the first show(), because onCreate reads picture.bitmap without a null check.
 * wechatShare builds a media message, attaches a square JPEG thumbnail made by the static
 * bmpToByteArray, and hands the request to the SDK client.
 */
package com.garvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.bean.SharePicture;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareDialog extends Dialog {
    /**
     * Identifies the app to the WeChat SDK; init() passes it both when creating the client and
     * when registering.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.iv_share_img)
    ImageView ivShare;

    @BindView(R.id.tv_moments)
    TextView tvMoments;

    @BindView(R.id.tv_friend)
    TextView tvFriend;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.scroll_view1)
    ScrollView svScroll;


    /**
     * content, title and url only reach WeChat when picture is null; with a picture, the webpage
     * message built from url is replaced by an image message.
     */
    private String content;
    private String title;
    private Context context;
    private IWXAPI wxApi;
    private String url;
    public SharePicture picture;
    public boolean isCopy;
    /**
     * Scroll view height in pixels once its first layout has run; it stays 0 before that.
     */
    int svHeight = 0;

    public ShareDialog(Context context) {
        super(context);

        init();
    }

    /**
     * Runs from the constructor, so the SDK client exists before any button can call wechatShare;
     * context is cached for the toast and resource lookups there.
     */
    void init() {
        wxApi = WXAPIFactory.createWXAPI(getContext(), WECHAT_APP_ID);
        wxApi.registerApp(WECHAT_APP_ID);
        this.context = getContext();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_dialog);
        ButterKnife.bind(this);

        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Posting defers the read until after layout, when getHeight() returns the measured size
        // instead of 0.
        svScroll.post(new Runnable() {
            @Override
            public void run() {
                svHeight = svScroll.getHeight();
            }
        });

        tvFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scene 0 maps to WXSceneSession in wechatShare; any other value, such as the 1
                // used by the moments button, maps to WXSceneTimeline.
                wechatShare(0);
                dismiss();
            }
        });

        tvMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatShare(1);
                dismiss();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getInstance().show("已保存相册");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Caps the preview area once ivShare is laid out. A taller image fixes the scroll view at
        // maxHeight so it scrolls, while a shorter one lets it wrap. For example, with maxHeight
        // at 1191 px and an image measuring 1500 px, the scroll view is set to 1191 px.
        final int maxHeight = ScreenUtil.dp2px(397);
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) svScroll.getLayoutParams();

        ivShare.setImageBitmap(picture.bitmap);
        ivShare.post(new Runnable() {
            @Override
            public void run() {
                int sh = ivShare.getHeight();

                if (sh > maxHeight) {
                    params.height = maxHeight;
                } else {
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                svScroll.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void wechatShare(int scene) {
        // When WeChat is not installed, only a toast appears and nothing is sent.
        if (wxApi != null && !wxApi.isWXAppInstalled()) {
            Toast.makeText(context, context.getResources().getString(R.string.ninhaiweianzhuangweixin), Toast.LENGTH_SHORT).show();
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        // This is the default message for a link share; it is replaced entirely below when a
        // picture is present.
        WXMediaMessage mMediaMessage = new WXMediaMessage(webpage);


        if (picture != null) {
            WXImageObject imageObject = null;
            // A bitmap takes precedence over a path; if the picture has neither, imageObject stays
            // null and the message carries no media object.
            if (picture.bitmap != null) {
                imageObject = new WXImageObject(picture.bitmap);
            } else if (!TextUtils.isEmpty(picture.path)) {
                imageObject = new WXImageObject();
                imageObject.setImagePath(picture.path);
            }
            mMediaMessage = new WXMediaMessage();

            mMediaMessage.mediaObject = imageObject;

            // The thumbnail is scaled from picture.bitmap, or from the file at picture.path when
            // only a path was given. The source bitmap is recycled right after this, so a picture
            // given as a bitmap cannot be shared a second time.
            Bitmap source = picture.bitmap != null ? picture.bitmap : BitmapFactory.decodeFile(picture.path);
            // decodeFile returns null for an unreadable path, in which case the message goes out
            // without thumbData.
            if (source != null) {
                // The bitmap is scaled to the picture's thumbWidth by thumbHeight and then cropped
                // square by bmpToByteArray, which also recycles bMap because needRecycle is true.
                Bitmap bMap = Bitmap.createScaledBitmap(source, picture.thumbWidth, picture.thumbHeight, true);
                source.recycle();
                byte[] thumb = com.garvenex.dialog.ShareDialog.bmpToByteArray(bMap, true);
                mMediaMessage.thumbData = thumb;
            }
        } else {
            // For a link share, the launcher icon serves as the thumbnail.
            mMediaMessage.title = title;
            mMediaMessage.description = content;
            mMediaMessage.setThumbImage(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher_squera));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // The transaction tag is the type prefix plus the current millisecond count, or the bare
        // count when there is neither a picture nor a url.
        if (picture != null) {
            req.transaction = buildTransaction("img");
        } else if (!TextUtils.isEmpty(url)) {
            req.transaction = buildTransaction("webpage");
        } else {
            req.transaction = String.valueOf(System.currentTimeMillis());
        }


        req.message = mMediaMessage;
        req.scene = (scene == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(req);
    }

    /**
     * Encodes the whole bitmap as JPEG at quality 100, without the cropping or recycling done by
     * the static overload.
     */
    private byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);


        return baos.toByteArray();
    }

    /**
     * Prefixes the millisecond clock with type, so "img" yields "img" followed by the digits; a
     * null type yields the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Crops bmp from its top-left corner to a square whose side is the shorter dimension, and
     * returns it as JPEG bytes at quality 100. For a 150x100 bitmap, i = j = 100, so the left 100
     * columns are kept. The square is drawn into an RGB_565 bitmap, which has no alpha channel.
     * The square is always recycled, and bmp is recycled too when needRecycle is true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int i;
        int j;
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        // Closing a ByteArrayOutputStream has no effect and does not throw, so the first pass
        // returns the bytes.
        while (true) {

            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
            }
            i = bmp.getHeight();
            j = bmp.getHeight();
        }
    }
}
