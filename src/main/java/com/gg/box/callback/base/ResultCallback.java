package com.gg.box.callback.base;

import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;

/**
 * Every response wraps a list of T in ArrayDataBean; onDataLoaded adds a reload flag.
 */
public interface ResultCallback<T> {
    void onDataLoaded(ResponseBean<ArrayDataBean<T>> response, boolean reload);

    void onDataError(ResponseBean<ArrayDataBean<T>> response);

    void onLoadFinished(ResponseBean<ArrayDataBean<T>> response);

    void onRequestStart();
}
