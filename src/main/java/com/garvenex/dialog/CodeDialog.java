/*
 * Shows a code image in a dialog by decoding it from a Base64 string. Callers either pass the
 * string to setCode or call requestData. requestData asks UserController for the code and passes
 * the result, or null on error, back into setCode, so both paths end in the same decoding.
 */
package com.garvenex.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.R;
import com.garvenex.config.Config;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;
import com.lzy.okgo.model.HttpParams;

/**
 * Shows a user's registration (mini-program) code. The code is the Base64 image that
 * wxauth/get_unlimited returns: given by setCode, or fetched by requestData.
 */
public class CodeDialog extends Dialog {
    ImageView ivCode;

    public CodeDialog(AppCompatActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_code);
        // A fully transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ivCode = findViewById(R.id.iv_code);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCode(String code) {
        // 没有码时清空图片
        if (TextUtils.isEmpty(code)) {
            ivCode.setImageBitmap(null);
            return;
        }
        byte[] bytes = Base64.decode(code, Base64.DEFAULT);
        // If the decoded bytes are not an image, decodeByteArray gives null and the view is simply
        // cleared.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ivCode.setImageBitmap(bitmap);
    }

    public void requestData(String userId) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        // Config.shareRegister is sent as the url parameter alongside the user id.
        params.put("url", Config.shareRegister);
        new UserController().getAppCode(params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                setCode(data);
            }

            @Override
            public void onError(String msg) {
                // Clearing first removes any code already shown, so an image from an earlier
                // request is not left in place, then a toast reports the failure.
                setCode(null);
                ToastUtil.getInstance().show("获取二维码失败");
            }
        });
    }
}
