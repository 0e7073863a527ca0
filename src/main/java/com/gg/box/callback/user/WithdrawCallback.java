/*
 * A view that receives one withdrawal detail bean and the list of available cash types. It also
 * carries the user-info listener and the view-state hooks.
 */
package com.gg.box.callback.user;

import com.gg.box.bean.user.UserCashTypeBean;
import com.gg.box.bean.user.UserWithdrawBean;
import com.gg.box.callback.base.BaseCallback;
import com.gg.box.listener.user.UserInfoListener;

import java.util.List;

public interface WithdrawCallback extends UserInfoListener, BaseCallback {

    void showWithdraw(UserWithdrawBean withdrawBean);

    void showCashTypes(List<UserCashTypeBean> cashTypes);
}
