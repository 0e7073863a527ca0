/*
 * Declares the request for the "user/password" endpoint; the three setters fill the old, new and
 * confirmation fields of the shared params.
 */
package com.gg.box.api.user;

import com.gg.box.api.base.BaseRequest;

/**
 * Sets a new password; the old one must match when a password is already set.
 */
public class ChangePasswordRequest extends BaseRequest<String> {
    /**
     * Sends nothing until the caller has set the fields it needs; whether they match is left to
     * the server.
     */
    public ChangePasswordRequest() {
        super("user/password");
    }

    public void setOldPassword(String password) {
        params.oldUserPwd = password;
    }

    public void setNewPassword(String password) {
        params.userPwd = password;
    }

    public void setConfirmPassword(String password) {
        params.userPwdConfirmation = password;
    }
}
