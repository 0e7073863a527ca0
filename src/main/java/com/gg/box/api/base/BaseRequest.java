package com.gg.box.api.base;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gg.box.api.core.ErrorCodes;
import com.gg.box.api.core.HttpClient;
import com.gg.box.api.core.ReplyCallback;
import com.gg.box.api.core.RequestParams;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.core.ResponseListener;
import com.gg.box.application.GGApp;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.user.UserLoginManager;

import java.util.Map;

import okhttp3.FormBody;

/**
 * Posts its params as a form to baseUrl + path and parses the reply as ResponseBean<T>, T being the
 * subclass's type argument. Code 200 goes to the callback's data path, anything else to its error
 * path. A cancelled request, or one whose activity is gone, drops its reply.
 */
public abstract class BaseRequest<T> implements ReplyCallback {

    /**
     * The API server. The stand-in (stubs/server) listens here by default; tests point it at the
     * port they started the stand-in on.
     */
    public static String baseUrl = "http://127.0.0.1:8090/";

    protected final RequestParams params = new RequestParams();
    private final String path;
    private Activity activity;
    private ResponseListener<T> callback;
    private volatile boolean cancelled;

    protected BaseRequest(String path) {
        this.path = path;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(ResponseListener<T> callback) {
        this.callback = callback;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void start() {
        ResponseCallback.notifyStart(callback);
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : ((JSONObject) JSON.toJSON(params)).entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        HttpClient.getInstance().post(baseUrl + path, body.build(), this);
    }

    private boolean isDropped() {
        return cancelled || (activity != null && (activity.isFinishing() || activity.isDestroyed()));
    }

    @Override
    public void onResponse(String body) {
        if (isDropped()) {
            return;
        }
        ResponseBean<T> res;
        try {
            res = JSON.parseObject(body, HttpClient.getInstance().wrapResponseType(getClass().getGenericSuperclass()));
        } catch (Exception e) {
            res = null;
        }
        if (res == null) {
            fail(ErrorCodes.Codes.CODE_FAILURE, ErrorCodes.Messages.PARSE_ERROR_MSG);
        } else if (res.code == ErrorCodes.Codes.CODE_OK) {
            ResponseCallback.dispatchResponse(callback, res);
        } else {
            if (res.code == ErrorCodes.Codes.CODE_UNAUTHORIZED) {
                // The token is missing or no longer known: drop it and send the user to log in.
                final String msg = res.msg;
                GGApp.instance.post(() -> {
                    UserLoginManager.INSTANCE.performLogout();
                    UserLoginManager.INSTANCE.checkLogin(msg, true);
                });
            }
            ResponseCallback.dispatchError(callback, res);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (!isDropped()) {
            fail(ErrorCodes.Codes.CODE_NETWORK_ERROR, ErrorCodes.Messages.NETWORK_ERROR_MSG);
        }
    }

    private void fail(int code, String msg) {
        ResponseBean<T> res = new ResponseBean<>();
        res.code = code;
        res.msg = msg;
        ResponseCallback.dispatchError(callback, res);
    }
}
