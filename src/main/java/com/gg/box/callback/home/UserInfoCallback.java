/*
 * A result-driven view over a UserInfoBean list, with no members of its own.
 */
package com.gg.box.callback.home;

import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.callback.base.BaseResultCallback;

public interface UserInfoCallback extends BaseResultCallback<UserInfoBean> {

}
