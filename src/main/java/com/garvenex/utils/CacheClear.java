/*
 * Measures and empties the app's internal and external cache folders, walking each folder tree on
 * its own.
 */
package com.garvenex.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 应用缓存：内部缓存目录加外部缓存目录
 */
public class CacheClear {

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
        // The external cache folder can be null when external storage is unavailable;
        // deleteContents skips it.
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Size of both cache folders, e.g. "0KB", "512.00KB", "1.50MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    static String formatSize(long size) {
        // Anything under 1024 bytes, including an empty cache, is shown as "0KB".
        if (size < 1024) {
            return "0KB";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        // For example, 1572864 bytes is 1536 KB, which is not below 1024, so it goes on to 1.50MB.
        double kb = size / 1024d;
        if (kb < 1024) {
            return format.format(kb) + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return format.format(mb) + "MB";
        }
        return format.format(mb / 1024d) + "GB";
    }

    private static long getFolderSize(File dir) {
        // A null or missing folder counts as 0 bytes, so an absent external cache adds nothing.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles gives null on an I/O error, and that folder then counts as 0.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFolderSize(file);
            }
        }
        return size;
    }

    //删除目录下的内容，保留目录本身
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The folder is emptied first because File.delete fails on a non-empty directory.
                deleteContents(file);
            }
            // A failed delete is ignored, so the files left behind still count in the next size
            // check.
            file.delete();
        }
    }
}
