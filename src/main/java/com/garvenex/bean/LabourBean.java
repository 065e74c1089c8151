/*
 * Holds an item of labour company data under whichever pair of keys the endpoint used.
 */
package com.garvenex.bean;

/**
 * Labour company dropdown item. job_correlation_pulldown_list sends groupId/groupAbbreviationName,
 * group/find_list id/abbreviationName and salary_info/group_screen groupId/abbreviationName.
 */
public class LabourBean {

    /**
     * The two public fields are filled only for job_correlation_pulldown_list. The other endpoints
     * fill id, or groupId together with abbreviationName.
     */
    public String groupId;
    public String groupAbbreviationName;
    private String id;
    private String abbreviationName;

    /**
     * Empty unless the response was from group/find_list.
     */
    public String getId() {
        return id;
    }

    public String getAbbreviationName() {
        return abbreviationName;
    }
}
