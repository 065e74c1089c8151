/*
 * Holds a single message with its title, content, time and skip type.
 */
package com.garvenex.bean;

/**
 * Message from column/list. skipType 1 means the message has a detail page opened by id.
 */
public class NotificationBean {

    private String id;
    private String notificationTitle;
    private String notificationContent;
    private String createTime;
    private int skipType;

    public String getId() {
        return id;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Only 1 opens a detail page. Any other value shows the message without one.
     */
    public int getSkipType() {
        return skipType;
    }
}
