/*
 * Downloads a URL to a local file and hands back that file's path. The response body is streamed
 * to disk inside convertResponse, and the path it returns becomes response.body() in onSuccess.
 * Failures reach the caller's ResponseCallback as the exception's message text.
 */
package com.garvenex.http;

import com.garvenex.config.AppContants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads a file into AppContants.EXCEL_DIR under the last segment of its URL; onSuccess gets
 * the local path, on the main thread.
 */
public class HttpDownloader {

    public void downfile(String url, final ResponseCallback<String> callback) {
        OkGo.<String>get(url).execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // The file is named after the last path segment of the final request URL, so
                // ".../app/v2.apk" is saved as "v2.apk" and overwrites any earlier file of that
                // name.
                List<String> segments = response.request().url().pathSegments();
                File file = new File(AppContants.EXCEL_DIR, segments.get(segments.size() - 1));
                // EXCEL_DIR may not exist yet; creating it here keeps Okio.sink from failing on a
                // missing folder.
                file.getParentFile().mkdirs();
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                try {
                    // writeAll copies the body source to the file in chunks, so the download is
                    // never held in memory as a whole.
                    sink.writeAll(response.body().source());
                } finally {
                    // Closing in finally flushes the buffer and releases the file even when the
                    // copy fails midway.
                    sink.close();
                }
                return file.getAbsolutePath();
            }

            @Override
            public void onSuccess(Response<String> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The text passed on is the message of the exception stored on the failed
                // response.
                callback.onError(response.getException().getMessage());
            }
        });
    }
}
