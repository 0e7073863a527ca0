/*
 * Registers a user through a chain of three requests, each nested inside the previous one's
 * success callback, and ends on the main screen's first tab. All steps share RegisterStep for
 * errors, so any failure stops the chain, shows the server message and closes the loading dialog
 * opened at the start.
 */
package com.gg.box.void_.login;

import com.app.android.lib.byte_ui.ToastManager;
import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.user.ChangePasswordRequest;
import com.gg.box.api.user.UserInitRequest;
import com.gg.box.application.GGApp;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.bean.user.UserLoginBean;
import com.gg.box.callback.user.UserBaseCallback;
import com.gg.box.case_.main.MainFragment;
import com.gg.box.launcher.MainLauncher;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.user.UserLoginManager;
import com.gg.box.void_.account.UserInfoEditPage;
import com.gg.gamebox.R;

public class LoginBasePresenter extends TitleBarPresenter<UserBaseCallback> {

    /**
     * Register: a new account is created, then the phone and email are bound to it and the
     * password is set. Each step runs only after the one before succeeds; an error shows the
     * server's message.
     */
    public void register(String phone, String pwd, String email) {
        showLoadingDialog(R.string.dlg_init_user);
        executeRequest(new UserInitRequest(), new RegisterStep<UserLoginBean>() {
            @Override
            public void onSuccess(ResponseBean<UserLoginBean> bean) {
                // Any previous login is cleared before the new account's login data is saved, so
                // the saved login belongs to the new account when the next steps run.
                UserLoginManager.INSTANCE.performLogout();
                UserLoginManager.INSTANCE.saveLogin(bean.data);
                // Empty strings are passed for the first two fields, so only the phone and email
                // are supplied.
                executeRequest(UserInfoEditPage.buildUpdateRequest("", "", phone, email), new RegisterStep<String>() {
                    @Override
                    public void onSuccess(ResponseBean<String> res) {
                        ChangePasswordRequest request = new ChangePasswordRequest();
                        request.setNewPassword(pwd);
                        // The same password fills both the new and the confirm field.
                        request.setConfirmPassword(pwd);
                        executeRequest(request, new RegisterStep<String>() {
                            @Override
                            public void onSuccess(ResponseBean<String> res) {
                                // All open activities are finished before the main tab opens, so
                                // the registration screens are not left open behind it.
                                GGApp.instance.finishAllActivities();
                                MainLauncher.launchMainTab(activity, MainFragment.TAB_FIRST);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Only onError is overridden here; each step supplies its own onSuccess.
     */
    private class RegisterStep<T> extends ResponseCallback<T> {
        @Override
        public void onError(ResponseBean<T> bean) {
            ToastManager.getInstance().showLong(bean.msg);
            DialogManager.getInstance().dismissLoading(activity);
        }
    }
}
