/*
 * Flat response with a code, text data and a message, which it can copy into a new LzyResponse.
 */
package com.garvenex.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SimpleResponse implements Serializable {


    private static final long serialVersionUID = -1477609349345966116L;

    public int code;
    public String data;
    public String message;

    /**
     * Copies all three fields, then puts data into message if android TextUtils.isEmpty finds
     * message null or "". For example, code 0, data "ok" and message null give message "ok".
     */
    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();

        lzyResponse.code = code;
        lzyResponse.message = message;
        lzyResponse.data = data;

        if (TextUtils.isEmpty(message)) {
            lzyResponse.message = data;
        }

        return lzyResponse;
    }
}
