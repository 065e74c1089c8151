/*
 * Holds profile statistics for one circle user: avatar, names, following and fan counts, post,
 * comment and like totals, and a fan flag. Plain getters and setters store values as given, and
 * getNotEmptyName picks which name to show.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

public class CircleStatis {

    private String headImgUrl;
    private String name;
    private String nickName;
    private int attentionSum;
    /**
     * isFans is an int rather than a boolean, so code that shows it as yes or no decides which
     * values count as a fan.
     */
    private int isFans;
    private int fansSum;
    private int copywritingSum;
    private int copywritingCommentSum;
    private int praiseSum;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAttentionSum(int attentionSum) {
        this.attentionSum = attentionSum;
    }

    public int getAttentionSum() {
        return attentionSum;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setFansSum(int fansSum) {
        this.fansSum = fansSum;
    }

    public int getFansSum() {
        return fansSum;
    }

    public void setCopywritingSum(int copywritingSum) {
        this.copywritingSum = copywritingSum;
    }

    public int getCopywritingSum() {
        return copywritingSum;
    }

    public void setCopywritingCommentSum(int copywritingCommentSum) {
        this.copywritingCommentSum = copywritingCommentSum;
    }

    public int getCopywritingCommentSum() {
        return copywritingCommentSum;
    }

    public void setPraiseSum(int praiseSum) {
        this.praiseSum = praiseSum;
    }

    public int getPraiseSum() {
        return praiseSum;
    }

    /**
     * Returns nickName only when TextUtils.isEmpty says name is empty and nickName is not;
     * otherwise it returns name. If name is empty and nickName holds a value, the nickname is
     * returned. If both are empty, the empty name is returned as is.
     */
    public String getNotEmptyName(){
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(nickName))
            return nickName;
        return name;
    }
}
