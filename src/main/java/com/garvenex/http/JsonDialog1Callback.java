/*
 * A JsonDialogCallback subclass that adds nothing of its own.
 */
package com.garvenex.http;

import android.content.Context;

/**
 * Same as JsonDialogCallback (used by PositionController.jobBindStation).
 */
public abstract class JsonDialog1Callback<T> extends JsonDialogCallback<T> {

    public JsonDialog1Callback(Context context) {
        super(context);
    }
}
