/*
 * Declares the request for the "game/user_sort" endpoint; it sets no params and reads a plain
 * list.
 */
package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.user.UserInfoBean;

import java.util.List;

/**
 * The user rank, by coins.
 */
public class UserSortRequest extends BaseRequest<List<UserInfoBean>> {
    public UserSortRequest() {
        super("game/user_sort");
    }
}
