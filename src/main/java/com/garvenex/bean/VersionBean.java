package com.garvenex.bean;

import java.io.Serializable;

/**
 * Latest version from version/comparison. version is "1.2.3", note the release notes split on
 * ';', isUpdate 1 forces the update and url is the APK that ApkDownLoadService fetches.
 */
public class VersionBean implements Serializable {

    private String version;
    private String note;
    private int isUpdate;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getNote() {
        return note;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getUrl() {
        return url;
    }
}
