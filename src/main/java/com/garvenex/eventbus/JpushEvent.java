/*
 * Carries a single integer count, which is zero until it is assigned.
 */
package com.garvenex.eventbus;

public class JpushEvent {
    public int count;

}
