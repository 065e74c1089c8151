/*
 * Carries an integer code and a message string, both publicly assignable.
 */
package com.garvenex.eventbus;

/**
 * token 过期
 */
public class TokenExpireEvent {
    public int code;
    public String msg;
}
