/*
 * Creates, checks, deletes and copies files, and builds paths under the app's external cache
 * directory. The creation helpers first consult isCheckSDCardWarning and return false or null when
 * external storage is not mounted, and createFile(dir, name) builds on createDir. The stream
 * helpers copy bytes in fixed-size chunks and print stack traces on failure.
 */
package com.garvenex.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File工具类，用来做文件具体操作，例如新建文件,删除文件等
 */
public class FileUtil {

    /**
     * 判断SDCard是否可用
     */
    public static boolean isSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * True when external storage is not mounted.
     */
    public static boolean isCheckSDCardWarning() {
        if (!isSDCardAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * 文件夹不存在时创建 文件路径最后面不带 ‘/'
     */
    public static boolean createDir(String filePath) {
        // True means only that storage is mounted and the path is non-empty; the result of mkdirs
        // is not checked.
        if (isCheckSDCardWarning()) {
            return false;
        }
        if (android.text.TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return true;
    }

    /**
     * 创建文件，在指定的目录下创建新的文件
     *
     * @param dirPath  文件目录(此文件目录不包含要创建的文件//注意)
     * @param FileName 文件名字(包含后缀名)
     */
    public static File createFile(String dirPath, String FileName) {
        // The directory is created before the name is checked, so an empty name still leaves the
        // directory behind and returns null.
        if (!createDir(dirPath)) {
            return null;
        }

        if (android.text.TextUtils.isEmpty(FileName)) {
            return null;
        }
        File file = new File(dirPath, FileName);
        if (file.exists()) {
            return file;
        }

        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * @param filePath 文件路径（包含文件名）
     */
    public static File createFile(String filePath) {
        if (android.text.TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (isCheckSDCardWarning()) {
            return null;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file;
        }
        // Parent directories are created first because createNewFile throws an IOException when
        // the parent is missing.
        File dirs = file.getParentFile();
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isFileExist(String filePath) {
        if (android.text.TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        // A directory at the path counts as absent; only a regular file returns true.
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * 删除文件
     */
    public static void deleteFile(String filePath) {
        if (android.text.TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            // The delete result is ignored; File.delete also removes an empty directory but not a
            // non-empty one.
            file.delete();
        }
    }

    /**
     * 强制创建一个文件，已存在则先删除
     */
    public static File createNewFile(String path, String name) {
        if (isCheckSDCardWarning()) {
            return null;
        }
        // Unlike createFile, an existing file is removed first so the caller gets an empty file.
        File file = new File(path, name);
        if (file.exists()) {
            file.delete();
        }
        try {
            // An IOException is swallowed, so the returned File may not exist; null is returned
            // only when storage is unmounted.
            file.createNewFile();
        } catch (IOException e) {

        }
        return file;
    }

    public static File getApkFile(Context mContext, String apkName) {
        // Places the file in an apks subdirectory of the external cache, the same path
        // getApkAbsolutePath builds.
        return createFile(getSDCardAppCachePath(mContext) + File.separator + "apks", apkName);
    }

    public static String getApkAbsolutePath(Context mContext, String apkName) {
        // Builds the path only, without touching the disk, so the file may not exist yet.
        return getSDCardAppCachePath(mContext) + File.separator + "apks" + File.separator + apkName;
    }

    public static String getSDCardAppCachePath(Context context) {
        File file = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and that null is
        // passed on.
        if (file == null) {
            return null;
        } else {
            return file.getAbsolutePath();
        }
    }

    public static void readInputStream(String filePath, InputStream is) {
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates any existing content, so the file ends up holding exactly
            // the stream's bytes.
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            fos.close();
            // The input stream is closed here as well, so the caller must not reuse it after a
            // successful copy.
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An instance method, unlike the others; it overwrites the file and returns the File even when
     * the copy failed, leaving the input stream open.
     */
    public File write2SDFromInput(String filePath, InputStream is) {
        OutputStream output = null;
        File file = null;
        try {
            file = new File(filePath);
            output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // A failure to close, including an output that was never opened, is printed and
                // ignored.
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Same copy as write2SDFromInput, with a 4 KB buffer.
     */
    public File write2SDFromInput1(String path, InputStream input) {
        OutputStream output = null;
        File file = null;
        try {
            file = new File(path);
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4 * 1024];
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    /**
     * @param oldPath    源文件路径
     * @param targetFile 目标路径
     * @return true or false
     */
    public static boolean copyFile(String oldPath, String targetFile) {
        try {
            File oldFile = new File(oldPath);
            // Each precondition on the source (existence, being a regular file, readability)
            // returns false before the target is touched.
            if (!oldFile.exists()) {
                return false;
            }
            if (!oldFile.isFile()) {
                return false;
            }
            if (!oldFile.canRead()) {
                return false;
            }
            File fileDir = new File(targetFile);
            if (!fileDir.exists()) {
                fileDir.createNewFile();
            }
            FileInputStream fis = new FileInputStream(oldPath);//读入原文件
            FileOutputStream fos = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fis.close();//关闭输入流
            fos.flush();
            fos.close();//关闭输出流
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
