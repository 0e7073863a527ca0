/*
 * Declares the request for the "user/sign_in" endpoint, which takes no parameters.
 */
package com.gg.box.api.user;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.user.UserSignInfo;

/**
 * Today's sign-in; returns the coins it gave.
 */
public class UserSignInRequest extends BaseRequest<UserSignInfo> {
    public UserSignInRequest() {
        super("user/sign_in");
    }
}
