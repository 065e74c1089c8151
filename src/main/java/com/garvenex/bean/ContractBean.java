/*
 * Holds a single e-contract with the signer's name, avatar and PDF link.
 */
package com.garvenex.bean;

/**
 * One e-contract row from contract_info/list. isSelect is the client-side check mark; jobApplyId
 * is sent when contracts are picked for signing.
 */
public class ContractBean {

    private String contractInfoId;
    private String headImgUrl;
    private String name;
    /**
     * Link to the contract's PDF for viewing.
     */
    private String viewpdfUrl;
    public String jobApplyId;
    /**
     * Not sent by the server. It starts false and is set by the list when the row is checked.
     */
    public boolean isSelect;

    public String getContractInfoId() {
        return contractInfoId;
    }

    /**
     * Only the name and avatar have setters. The ids and PDF link come only from the parsed
     * response.
     */
    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getViewpdfUrl() {
        return viewpdfUrl;
    }
}
