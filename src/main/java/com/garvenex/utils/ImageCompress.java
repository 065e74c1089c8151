/*
 * Compresses one image path or a list of them with Luban into the app's internal cache directory
 * and reports results through a CallBack. context and callBack must be set before compress is
 * called; compressSize is passed to Luban as the size below which images are left as they are.
 */
package com.garvenex.utils;

import android.content.Context;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompress {
    public Context context;
    public int compressSize = 10;
    public CallBack callBack;


    public void compress(List<String> imgsPath, String imgPath) {
        Luban.Builder builder = Luban.with(context);
        // A non-empty single path takes precedence, and imgsPath is then ignored.
        if (TextUtils.isEmpty(imgPath)) {
            builder.load(imgsPath);
        } else {
            builder.load(imgPath);
        }
        builder.ignoreBy(compressSize)
                .setTargetDir(context.getCacheDir().getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (callBack != null) {
                            callBack.onCompress(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, so the callback may receive a null message.
                        if (callBack != null) {
                            callBack.onError(e.getMessage());
                        }
                    }
                }).launch();
    }

    public interface CallBack {
        void onCompress(File file);

        void onError(String message);
    }

}
