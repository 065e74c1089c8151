/*
 * Holds one comment on a circle post: the comment and post ids, the commenting user, the user
 * being replied to, and the text. Plain getters and setters store values as given. Three
 * constructors each fill only some fields and leave the rest null. It is Serializable, so it can
 * be passed whole.
 */
package com.garvenex.bean;

import java.io.Serializable;

public class CircleCopywritingCommentListRBOList implements Serializable{

    //    字段	类型	描述
//    circleCopywritingCommentListRBOList	Object[]	评论列表
//    circleCopywritingCommentListRBOList.id	String	评论ID
//    circleCopywritingCommentListRBOList.circleCopywritingId	String	文案ID
//    circleCopywritingCommentListRBOList.userId	String	用户ID
//    circleCopywritingCommentListRBOList.nickName	String	用户昵称
//    circleCopywritingCommentListRBOList.name	String	用户姓名
//    circleCopywritingCommentListRBOList.circleCopywritingCommentId	String	文案评论ID
//    circleCopywritingCommentListRBOList.passiveUserId	String	被操作用户ID
//    circleCopywritingCommentListRBOList.passiveNickName	String	被操作用户昵称
//    circleCopywritingCommentListRBOList.passiveName	String	被操作用户姓名
//    circleCopywritingCommentListRBOList.content
    private String id;
    private String circleCopywritingId;
    private String userId;
    private String nickName;
    private String name;
    private String circleCopywritingCommentId;
    private String passiveUserId;
    private String passiveNickName;
    private String passiveName;
    private String content;
    /**
     * None of the accessors checks ids or content for null or empty; values go in and come out
     * unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
    public void setCircleCopywritingId(String circleCopywritingId) {
        this.circleCopywritingId = circleCopywritingId;
    }
    public String getCircleCopywritingId() {
        return circleCopywritingId;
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
    public void setCircleCopywritingCommentId(String circleCopywritingCommentId) {
        this.circleCopywritingCommentId = circleCopywritingCommentId;
    }
    public String getCircleCopywritingCommentId() {
        return circleCopywritingCommentId;
    }
    public void setPassiveUserId(String passiveUserId) {
        this.passiveUserId = passiveUserId;
    }
    public String getPassiveUserId() {
        return passiveUserId;
    }
    public void setPassiveNickName(String passiveNickName) {
        this.passiveNickName = passiveNickName;
    }
    public String getPassiveNickName() {
        return passiveNickName;
    }
    public void setPassiveName(String passiveName) {
        this.passiveName = passiveName;
    }
    public String getPassiveName() {
        return passiveName;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    /**
     * Sets only userId; every other field stays null until a setter is called.
     */
    public CircleCopywritingCommentListRBOList(String userId) {
        this.userId = userId;
    }

    /**
     * Fills the comment id, the post id and the author id; the name, nickname, reply-target and
     * content fields stay null.
     */
    public CircleCopywritingCommentListRBOList(String id, String circleCopywritingId, String userId) {
        this.id = id;
        this.circleCopywritingId = circleCopywritingId;
        this.userId = userId;
        this.circleCopywritingCommentId = circleCopywritingCommentId;
    }

    /**
     * Fills only passiveUserId. new X(a) sets userId, while new X(a, b) sets passiveUserId, so the
     * argument count decides which user field receives the id.
     */
    public CircleCopywritingCommentListRBOList(String passiveUserId, String tempName) {
        this.passiveUserId = passiveUserId;
    }
}
