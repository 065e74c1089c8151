/*
 * Turns a Uri returned by a file picker into a local file path. A file Uri gives its own path. A
 * content Uri is copied into the app cache folder under the name queryName reads from the
 * provider, and the copy's path is returned. Any other scheme, or a failed read, gives "".
 */
package com.garvenex.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择文件返回的 Uri 转成可上传的文件路径
 */
public class RealPathFromUriUtils {

    /**
     * A file: Uri gives its path. A content: Uri is copied, under its display name, into the
     * app's cache folder and that copy's path is returned. "" when it cannot be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return "";
        }
        String name = queryName(context, uri);
        // Uses the Uri's last path segment when the provider gives no display name.
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        // getName keeps only the last part of the name, so "a/b.pdf" is written as b.pdf directly
        // in the cache folder. A later copy with the same name overwrites the earlier one.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }

    private static String queryName(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Reads the only requested column of the first row, or returns null when the cursor is
            // empty. The finally block closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
