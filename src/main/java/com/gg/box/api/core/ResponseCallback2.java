package com.gg.box.api.core;

import com.gg.box.bean.net.ResponseBean;

/**
 * What a request reports back: onComplete carries the data (code 200), onSuccess the error, and
 * onFailure runs last in both cases.
 */
public interface ResponseCallback2<T> {
    void onStart();

    void onSuccess(ResponseBean<T> res);

    void onFailure(ResponseBean<T> res);

    void onComplete(ResponseBean<T> res);
}
