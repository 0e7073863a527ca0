package com.gg.box.callback.base;

import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;

/**
 * Every response wraps a list of T in ArrayDataBean; onLoadSuccess adds a reload flag.
 */
public interface ResultCallback<T> {
    void onSuccess(ResponseBean<ArrayDataBean<T>> response);

    void onLoadSuccess(ResponseBean<ArrayDataBean<T>> response, boolean reload);

    void onFailure(ResponseBean<ArrayDataBean<T>> response);

    void onRequestStart();
}
