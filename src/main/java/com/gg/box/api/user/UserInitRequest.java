/*
 * Declares the request for the "user/init" endpoint; it sends nothing and reads back a login bean.
 */
package com.gg.box.api.user;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.user.UserLoginBean;

/**
 * Makes a guest user and returns its token.
 */
public class UserInitRequest extends BaseRequest<UserLoginBean> {
    public UserInitRequest() {
        super("user/init");
    }
}
