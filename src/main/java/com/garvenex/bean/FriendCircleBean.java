/*
 * Holds one circle post: poster details, text, a pictures string, praise and comment counts, an
 * isPraise flag, and lists of praise and comment entries. It is Serializable, but the list
 * elements must be Serializable too or serialization fails at runtime. getCircleType and the two
 * boolean helpers read the package-private isColleague and isNativeSamePlace flags.
 * getNotEmptyName shortens the nickname for display.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FriendCircleBean implements Serializable {
    /**
     * nickName: 昵称,
     * headImgUrl: 头像Url,
     * name: 姓名,
     * content:内容,
     * pictures:图片列表,
     * isPraise: 是否点赞
     * circleCopywritingId : 动态Id
     * circleCopywritingPraiseListRBOList : 点赞集合
     * circleCopywritingCommentListRBOList : 评论集合
     */
    private String id;
    private String userId;
    private String nickName;
    private String headImgUrl;
    private String name;
    private String content;
    /**
     * All pictures arrive as one String, and this class does not split it into separate images.
     */
    private String pictures;
    private int praiseSum;
    private int commentSum;
    private long createTime;
    /**
     * Kept as an int with no boolean helper, unlike the two relation flags below, so callers
     * compare it to a number themselves.
     */
    private int isPraise;
    private String circleCopywritingId;
    private List<CircleCopywritingPraiseListRBOList> circleCopywritingPraiseListRBOList;
    private List<CircleCopywritingCommentListRBOList> circleCopywritingCommentListRBOList;
    //发朋友圈的人是否是老乡或同事，1为是
    int isColleague;//是否同事
    int isNativeSamePlace;//是否老乡

    public String getHeadImgUrl() {
        return headImgUrl;
    }
    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
    public String getCircleCopywritingId() {
        return circleCopywritingId;
    }
    public void setCircleCopywritingId(String circleCopywritingId) {
        this.circleCopywritingId = circleCopywritingId;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public String getCircleType(){
        // The native-place check comes first, so a poster flagged as both gets the native-place
        // label. Only a value of exactly 1 counts, so a flag of 2 yields the empty string.
        if(isNativeSamePlace==1){
            return "老乡";
        }else if(isColleague==1){
            return "同事";
        }else {
            return "";
        }
    }

    public boolean isNativeSamePlace(){
        return isNativeSamePlace==1;
    }

    public boolean isColleageue(){
        return isColleague==1;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserId() {
        return userId;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getNickName() {
        return nickName;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }
    public void setPictures(String pictures) {
        this.pictures = pictures;
    }
    public String getPictures() {
        return pictures;
    }
    public void setPraiseSum(int praiseSum) {
        this.praiseSum = praiseSum;
    }
    public int getPraiseSum() {
        return praiseSum;
    }
    public void setCommentSum(int commentSum) {
        this.commentSum = commentSum;
    }
    public int getCommentSum() {
        return commentSum;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getCreateTime() {
        return createTime;
    }
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
    public int getIsPraise() {
        return isPraise;
    }
    public void setCircleCopywritingPraiseListRBOList(List<CircleCopywritingPraiseListRBOList> circleCopywritingPraiseListRBOList) {
        this.circleCopywritingPraiseListRBOList = circleCopywritingPraiseListRBOList;
    }
    public List<CircleCopywritingPraiseListRBOList> getCircleCopywritingPraiseListRBOList() {
        return circleCopywritingPraiseListRBOList;
    }
    public void setCircleCopywritingCommentListRBOList(List<CircleCopywritingCommentListRBOList> circleCopywritingCommentListRBOList) {
        this.circleCopywritingCommentListRBOList = circleCopywritingCommentListRBOList;
    }
    public List<CircleCopywritingCommentListRBOList> getCircleCopywritingCommentListRBOList() {
        return circleCopywritingCommentListRBOList;
    }

    /**
     * 昵称超过6个字符时只取前6个字符，昵称为空时返回空字符串。
     *
     * @return
     */
    public String getNotEmptyName() {
        String ret = "";
        if (!TextUtils.isEmpty(nickName)) {
            // Length counts UTF-16 chars: "abcdefgh" becomes "abcdef", while a six-character name
            // is returned whole.
            if (nickName.length() > 6) {
                ret = nickName.substring(0, 6);
            } else {
                ret = nickName;
            }
        }
        return ret;
    }
}
