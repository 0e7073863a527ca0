/*
 * Declares the request for the "user/info" endpoint, which takes no parameters.
 */
package com.gg.box.api.user;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.user.UserInfoBean;

/**
 * The current user's profile, coins and bind states.
 */
public class UserInfoRequest extends BaseRequest<UserInfoBean> {
    public UserInfoRequest() {
        super("user/info");
    }
}
