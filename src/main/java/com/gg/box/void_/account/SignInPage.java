/*
 * Shows the user's sign-in state and lets them sign in. onLoadData first pushes the cached user
 * info, then asks the server for fresh info and saves it to UserInfoManager. signIn sends
 * UserSignInRequest, shows the coins earned in a toast and calls onLoadData again so the new
 * balance is fetched.
 */
package com.gg.box.void_.account;

import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.bean.user.UserSignInfo;
import com.gg.box.user.UserInfoManager;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.api.user.UserSignInRequest;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.callback.user.UserInfoActionCallback;

public class SignInPage extends TitleBarPresenter<UserInfoActionCallback> {

    @Override
    public void onLoadData() {
        // Republishing the cached info first means the page has content before the network reply
        // arrives.
        UserInfoManager.INSTANCE.onUserInfo(UserInfoManager.INSTANCE.getUserInfo());
        executeRequest(new UserInfoRequest(), new ResponseCallback<UserInfoBean>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoBean> data) {
                super.onSuccess(data);
                UserInfoManager.INSTANCE.saveUserInfo(data.data);
            }

            @Override
            public void onFinish(ResponseBean<UserInfoBean> data) {
                super.onFinish(data);
                view.setLoading(false);
            }
        });
    }

    public void signIn() {
        executeRequest(new UserSignInRequest(), new ResponseCallback<UserSignInfo>() {
            @Override
            public void onSuccess(ResponseBean<UserSignInfo> data) {
                super.onSuccess(data);
                // The coin value from the response is put into the message. For example, coin "10"
                // gives a toast ending in 10.
                ToastManager.getInstance().showLong(String.format("签到成功，获取金币%s", data.data.coin));
                // Reloading here fetches the updated coin total after the sign-in.
                onLoadData();
            }
        });
    }
}
