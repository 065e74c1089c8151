/*
 * Carries a single integer type, which is zero until a sender assigns it.
 */
package com.garvenex.eventbus;

public class GatherEvent {
    public int type;
}
