/*
 * Public-field row model for a person's profile, ids and station counts, where isSelect marks the
 * row as chosen.
 */
package com.garvenex.bean;

public class ResidentBean {
   public String headImgUrl;
   public String name;
   public String phone;
   public String storeUserId;
   public String userId;
   public String stationJobSum;
   public String groupUserId;
   public int stationFactorySum;
   public boolean isSelect; //是否选中
}
