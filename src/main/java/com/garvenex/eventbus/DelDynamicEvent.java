/*
 * Carries no fields, so its type alone is the whole message.
 */
package com.garvenex.eventbus;

public class DelDynamicEvent {
}
