package com.gg.box.api.core;

import android.os.Looper;

import com.gg.box.application.GGApp;
import com.gg.box.bean.net.ResponseBean;

/**
 * Base callback with empty handlers, so subclasses override only what they need. startTime is set
 * by onStart.
 */
public class ResponseCallback<T> implements ResponseCallback2<T> {
    protected long startTime;

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
    }

    /**
     * onStart runs on the calling thread in both branches, so it is never moved to the main
     * thread.
     */
    public static void notifyStart(ResponseCallback2 params) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (params != null) {
                params.onStart();
            }
        } else {
            if (params != null) {
                params.onStart();
            }
        }
    }

    /**
     * On the main thread, both handlers run right away. From any other thread, the call is posted
     * through GGApp.instance.
     */
    public static <T> void dispatchResponse(final ResponseCallback2<T> cb, final ResponseBean res) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (cb != null) {
                cb.onComplete(res);
                cb.onFailure(res);
            }
        } else {
            GGApp.instance.post(() -> dispatchResponseNow(cb, res));
        }
    }

    /**
     * If a handler throws, a network-error result is sent through dispatchFinish instead.
     */
    private static void dispatchResponseNow(ResponseCallback2 cb, ResponseBean res) {
        if (cb != null) {
            try {
                cb.onComplete(res);
                cb.onFailure(res);
            } catch (Exception e) {
                e.printStackTrace();
                ResponseBean result = new ResponseBean<>();
                result.code = ErrorCodes.Codes.CODE_NETWORK_ERROR;
                result.msg = ErrorCodes.Messages.NETWORK_ERROR_MSG;
                dispatchFinish(cb, result);
            }
        }
    }

    /**
     * Uses the same threading rule as dispatchResponse, but calls onSuccess and then onFailure.
     */
    public static <T> void dispatchFinish(final ResponseCallback2<T> cb, final ResponseBean res) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (cb != null) {
                cb.onSuccess(res);
                cb.onFailure(res);
            }
        } else {
            GGApp.instance.post(() -> dispatchFinishNow(cb, res));
        }
    }

    private static void dispatchFinishNow(ResponseCallback2 cb, ResponseBean res) {
        if (cb != null) {
            cb.onSuccess(res);
            cb.onFailure(res);
        }
    }


    @Override
    public void onSuccess(ResponseBean<T> res) {

    }

    @Override
    public void onFailure(ResponseBean<T> res) {

    }

    @Override
    public void onComplete(ResponseBean<T> res) {

    }
}
