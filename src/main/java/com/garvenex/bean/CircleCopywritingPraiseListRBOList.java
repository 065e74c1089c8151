/*
 * Holds a single like on a circle post, read through getters only.
 */
package com.garvenex.bean;

import java.io.Serializable;

/**
 * Praise (like) entry of a circle post; ThumbsView shows the nickname and opens the user by id.
 */
public class CircleCopywritingPraiseListRBOList implements Serializable {

//    circleCopywritingPraiseListRBOList.userId	String	用户ID
//    circleCopywritingPraiseListRBOList.nickName	String	用户昵称
    private String userId;
    private String nickName;

    /**
     * The id used to open the liking user's page.
     */
    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
