package com.gg.box.api.core;

import com.gg.box.bean.net.ResponseBean;

/**
 * What a request reports back: onSuccess carries the data (code 200), onError the error, and
 * onFinish runs last in both cases.
 */
public interface ResponseListener<T> {
    void onStart();

    void onError(ResponseBean<T> res);

    void onFinish(ResponseBean<T> res);

    void onSuccess(ResponseBean<T> res);
}
