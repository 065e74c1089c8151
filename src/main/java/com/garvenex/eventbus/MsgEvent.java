/*
 * Holds one integer count for a receiver, zero unless assigned.
 */
package com.garvenex.eventbus;

/**
 * 我的消息，需要更新消息条数
 */
public class MsgEvent {
    public int count;

}
