/*
 * A result-driven view over a UserWithdrawHistoryBean list that declares nothing more.
 */
package com.gg.box.callback.user;

import com.gg.box.bean.user.UserWithdrawHistoryBean;
import com.gg.box.callback.base.BaseResultCallback;

public interface WithdrawHistoryCallback extends  BaseResultCallback<UserWithdrawHistoryBean> {

}
