/*
 * Holds a step number plus phone, code and reason strings.
 */
package com.garvenex.eventbus;

public class DelAccountEvent {
    public int step;
    public String phone;
    public String code;
    public String reason;
}
