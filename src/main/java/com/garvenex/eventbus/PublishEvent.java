/*
 * Bundles position parameters with step, id, message and company id fields.
 */
package com.garvenex.eventbus;

import com.garvenex.bean.PositionParams;

public class PublishEvent {

    public PositionParams params;
    public int step;
    public String id;
    public String msg;
    public String companyId;


}
