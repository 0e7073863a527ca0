/*
 * Gives response listeners empty default handlers, plus static helpers that deliver a ResponseBean
 * to a ResponseListener on the main thread. A result arrives as onSuccess then onFinish, or as
 * onError then onFinish. Off the main thread the call is posted through the application object; on
 * it, the call runs at once.
 */
package com.gg.box.api.core;

import android.os.Looper;

import com.gg.box.application.GGApp;
import com.gg.box.bean.net.ResponseBean;

public class ResponseCallback<T> implements ResponseListener<T> {
    /**
     * Set by onStart so subclasses can measure how long a request took.
     */
    protected long startTime;

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
    }

    /**
     * onStart runs on the calling thread; it is never moved to the main thread.
     */
    public static void notifyStart(ResponseListener cb) {
        if (cb != null) {
            cb.onStart();
        }
    }

    public static <T> void dispatchResponse(final ResponseListener<T> cb, final ResponseBean res) {
        // On the main thread, handlers run directly with no exception guard. Only the posted path
        // through dispatchResponseNow turns a thrown exception into an error result.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (cb != null) {
                cb.onSuccess(res);
                cb.onFinish(res);
            }
        } else {
            GGApp.instance.post(() -> dispatchResponseNow(cb, res));
        }
    }

    /**
     * If a handler throws, a network-error result is sent through dispatchError instead.
     */
    private static void dispatchResponseNow(ResponseListener cb, ResponseBean res) {
        if (cb != null) {
            try {
                cb.onSuccess(res);
                cb.onFinish(res);
            } catch (Exception e) {
                e.printStackTrace();
                // The error result carries CODE_NETWORK_ERROR even when the fault was in the
                // listener's own success handler.
                ResponseBean result = new ResponseBean<>();
                result.code = ErrorCodes.Codes.CODE_NETWORK_ERROR;
                result.msg = ErrorCodes.Messages.NETWORK_ERROR_MSG;
                dispatchError(cb, result);
            }
        }
    }

    /**
     * Uses the same threading rule as dispatchResponse, but calls onError and then onFinish.
     */
    public static <T> void dispatchError(final ResponseListener<T> cb, final ResponseBean res) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (cb != null) {
                cb.onError(res);
                cb.onFinish(res);
            }
        } else {
            GGApp.instance.post(() -> dispatchErrorNow(cb, res));
        }
    }

    /**
     * Unlike dispatchResponseNow, nothing here is guarded, so an exception from onError or
     * onFinish propagates from the posted task.
     */
    private static void dispatchErrorNow(ResponseListener cb, ResponseBean res) {
        if (cb != null) {
            cb.onError(res);
            cb.onFinish(res);
        }
    }


    /**
     * The handlers are empty so a subclass overrides only the ones it needs.
     */
    @Override
    public void onError(ResponseBean<T> res) {

    }

    @Override
    public void onFinish(ResponseBean<T> res) {

    }

    @Override
    public void onSuccess(ResponseBean<T> res) {

    }
}
