/*
 * Declares the request for the "user/login" endpoint; the account and password fill the shared
 * params, and the reply is read as a login bean.
 */
package com.gg.box.api.user2;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.user.UserLoginBean;

/**
 * Logs in with an account (phone or email) and password; returns the user's token.
 */
public class LoginRequest extends BaseRequest<UserLoginBean> {
    public LoginRequest() {
        super("user/login");
    }

    public void setAccount(String account) {
        params.account = account;
    }

    public void setPassword(String password) {
        params.userPwd = password;
    }
}
