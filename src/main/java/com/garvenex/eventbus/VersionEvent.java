/*
 * Carries an integer progress value that its only constructor requires.
 */
package com.garvenex.eventbus;

public class VersionEvent {
   public int progress;

    public VersionEvent(int progress) {
        this.progress = progress;
    }
}
