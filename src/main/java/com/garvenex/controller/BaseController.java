/*
 * Keeps request tags in tagList; cancelRequest cancels every tagged OkGo request and then empties
 * the list, so a repeat call does nothing.
 */
package com.garvenex.controller;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseController {

    List<String> tagList = new ArrayList<>();

    public void cancelRequest() {
        if (tagList != null && tagList.size() > 0) {
            for (String tag : tagList) {
                OkGo.getInstance().cancelTag(tag);
            }
        }
        tagList.clear();
    }
}
