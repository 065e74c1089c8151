/*
 * Serializable record of one pay batch as the pay-record list shows it: status, title, member
 * counts and money amounts are held as strings, and the creation time as a long. Being
 * Serializable lets a whole record travel as an Intent extra to the detail pages. The get/set
 * pairs only store and return values, with no checks.
 */
package com.garvenex.adapter;

import java.io.Serializable;

public class PayRecordBean implements Serializable{
	/**
	 * Sent as groupPayInfoId when a cancel or delete request is made for this record.
	 */
	private String id;
	/**
	 * This field and groupPayDetailsInfoId are public with no accessors, so code reads and writes
	 * them directly.
	 */
	public String factoryId;
	private String groupId;
	private String type;
	/**
	 * Raw status code; PayRecordAdapter maps it through PayMap to a label that decides which
	 * buttons a row shows.
	 */
	private String batchStatus;
	private String batchNo;
	private String orderTitle;
	private String batchTransId;
	private String totalCount;
	private String successCount;
	private String failCount;
	/**
	 * Kept as text; the list shows it as is, or through TextUtils.stringToInt in borrow mode.
	 */
	private String totalAmount;
	private String successAmount;
	private String failAmount;
	private String failReason;
	/**
	 * Formatted by DateUtils.formatDate when the row is bound.
	 */
	private long createTime;
	/**
	 * Page address opened by the pay button of an unfinished record.
	 */
	private String payUrl;
	private String gmtPayFinish;
	public String groupPayDetailsInfoId;

	/**
	 * gmtPayFinish has a getter but no setter in this class.
	 */
	public String getGmtPayFinish() {
		return gmtPayFinish;
	}

	private String timeExpire;
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return this.id;
	}
	public void setGroupId(String groupId){
		this.groupId = groupId;
	}
	public String getGroupId(){
		return this.groupId;
	}
	public void setType(String type){
		this.type = type;
	}
	public String getType(){
		return this.type;
	}
	public void setBatchStatus(String batchStatus){
		this.batchStatus = batchStatus;
	}
	public String getBatchStatus(){
		return this.batchStatus;
	}
	public void setBatchNo(String batchNo){
		this.batchNo = batchNo;
	}
	public String getBatchNo(){
		return this.batchNo;
	}
	public void setOrderTitle(String orderTitle){
		this.orderTitle = orderTitle;
	}
	public String getOrderTitle(){
		return this.orderTitle;
	}
	public void setBatchTransId(String batchTransId){
		this.batchTransId = batchTransId;
	}
	public String getBatchTransId(){
		return this.batchTransId;
	}
	public void setTotalCount(String totalCount){
		this.totalCount = totalCount;
	}
	public String getTotalCount(){
		return this.totalCount;
	}
	public void setSuccessCount(String successCount){
		this.successCount = successCount;
	}
	public String getSuccessCount(){
		return this.successCount;
	}
	public void setFailCount(String failCount){
		this.failCount = failCount;
	}
	public String getFailCount(){
		return this.failCount;
	}
	public void setTotalAmount(String totalAmount){
		this.totalAmount = totalAmount;
	}
	public String getTotalAmount(){
		return this.totalAmount;
	}
	public void setSuccessAmount(String successAmount){
		this.successAmount = successAmount;
	}
	public String getSuccessAmount(){
		return this.successAmount;
	}
	public void setFailAmount(String failAmount){
		this.failAmount = failAmount;
	}
	public String getFailAmount(){
		return this.failAmount;
	}
	public void setFailReason(String failReason){
		this.failReason = failReason;
	}
	public String getFailReason(){
		return this.failReason;
	}
	public void setCreateTime(long createTime){
		this.createTime = createTime;
	}
	public long getCreateTime(){
		return this.createTime;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
	public String getPayUrl(){
		return payUrl;
	}

	public void setTimeExpire(String timeExpire) {
		this.timeExpire = timeExpire;
	}
	public String getTimeExpire(){
		return timeExpire;
	}
}
