/*
 * A single-result callback that receives either data or an error message.
 */
package com.garvenex.http;

/**
 * What the controllers report back: the parsed data, or an error text.
 */
public interface ResponseCallback<T> {

    void onSuccess(T t);

    void onError(String msg);
}
