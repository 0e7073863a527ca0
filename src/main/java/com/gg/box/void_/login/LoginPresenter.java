/*
 * Drives the login screen's account actions: password login, email login routed through the same
 * path, and creating a user through the init request. Each request shows a loading dialog. On
 * success it saves the returned login data, finishes this activity and opens the main screen on
 * its first tab. Failures either show the server message or, for init, offer a retry.
 */
package com.gg.box.void_.login;

import android.view.View;

import com.app.android.lib.dialog2.DialogManager;
import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.user2.LoginRequest;
import com.gg.box.api.user.UserInitRequest;
import com.gg.box.application.GGApp;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.builder.NoticeDialog;
import com.gg.box.case_.main.MainFragment;
import com.gg.box.launcher.MainLauncher;
import com.gg.box.user.UserLoginManager;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.callback.page.CurrentItemCallback;
import com.gg.gamebox.R;

public class LoginPresenter extends TitleBarPresenter<CurrentItemCallback> {

    /**
     * 执行登录逻辑
     */
    public void login(String account,String password) {

        // The loading dialog is dismissed in onError below; onSuccess does not dismiss it
        // before leaving.
        showLoadingDialog(R.string.dlg_goto_login);
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAccount(account);
        loginRequest.setPassword(password);
        executeRequest(loginRequest, new ResponseCallback<UserLoginBean>() {

            @Override
            public void onError(ResponseBean<UserLoginBean> bean) {

                // Calling super keeps ResponseCallback's own error handling before the toast and
                // the dialog dismissal.
                super.onError(bean);
                ToastManager.getInstance().showLong(bean.msg);
                DialogManager.getInstance().dismissLoading(activity);
            }

            @Override
            public void onSuccess(ResponseBean<UserLoginBean> bean) {

                // Logging out first clears any previous account before the new login data is
                // stored.
                UserLoginManager.INSTANCE.performLogout();
                UserLoginManager.INSTANCE.saveLogin(bean.data);
                // Both the tracked activities and this one are finished, yet activity is still
                // used afterwards as the launch context.
                GGApp.instance.finishAllActivities();
                activity.finish();
                MainLauncher.launchMainTab(activity, MainFragment.TAB_FIRST);
            }
        });

    }

    /**
     * Sends the init request; onError shows a notice whose confirm button calls initUser again,
     * repeating until onSuccess runs.
     */
    public void initUser() {

        showLoadingDialog(R.string.dlg_init_user);
        UserInitRequest request = new UserInitRequest();
        executeRequest(request, new ResponseCallback<UserLoginBean>() {
            @Override
            public void onError(ResponseBean<UserLoginBean> bean) {

                super.onError(bean);
                DialogManager.getInstance().dismissLoading(activity);
                // The loading dialog is closed before the notice opens, so a retry through
                // initUser shows a fresh loading dialog.
                DialogManager.getInstance().showDialog(
                        new NoticeDialog(activity)
                                .setContentRes(R.string.dlg_init_user_notice)
                                .setSureListener(v -> onRetry(v))
                );
            }

            private void onRetry(View v) {
                initUser();
            }

            @Override
            public void onSuccess(ResponseBean<UserLoginBean> bean) {

                // Unlike login, this path does not log out before saving the new login data and
                // does not finish the other activities.
                UserLoginManager.INSTANCE.saveLogin(bean.data);
                activity.finish();
                MainLauncher.launchMainTab(activity, MainFragment.TAB_FIRST);
            }
        });

    }

    /**
     * Email login: the email goes to the server as the account, the same way as a phone number.
     */
    public void loginByEmail(String email, String password) {
        login(email, password);
    }
}
