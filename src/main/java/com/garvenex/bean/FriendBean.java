/*
 * Holds a single fan with avatar, nickname and post count.
 */
package com.garvenex.bean;

/**
 * Fan row from fans/list; copywritingSum is the number of posts the user has published.
 */
public class FriendBean {

    private String userId;
    private String nickName;
    private String headImgUrl;
    private int copywritingSum;

    /**
     * The id used to open the fan's page.
     */
    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Defaults to 0 when the response leaves it out.
     */
    public int getCopywritingSum() {
        return copywritingSum;
    }
}
