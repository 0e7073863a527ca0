package com.gg.box.api.core;

/**
 * Receives the raw reply body of a post, or the reason no body arrived.
 */
public interface ReplyCallback {
    void onResponse(String body);

    void onError(int code, String msg);
}
