/*
 * A list callback that receives either items or an error message.
 */
package com.garvenex.http;

import java.util.List;

/**
 * List replies: an empty list comes through onError("EMPTY"), not onSuccess.
 */
public interface ResponseListCallback<T> {

    void onSuccess(List<T> list);

    void onError(String msg);
}
