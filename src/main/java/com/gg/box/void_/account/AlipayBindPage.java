/*
 * Binds a payout account by sending the entered account number, name and qq value in a
 * SetAccountRequest. On success it marks the account as bound in UserInfoManager, shows a toast
 * and closes the screen with an OK result.
 */
package com.gg.box.void_.account;

import com.app.android.lib.dialog2.DialogManager;
import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.user.UserInfoManager;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.user.SetAccountRequest;
import com.gg.box.launcher.BaseLauncher;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.callback.user.UserBaseCallback;
import com.gg.gamebox.R;

public class AlipayBindPage extends TitleBarPresenter<UserBaseCallback> {

    public void bindAlipay(String alipayNo, String alipayName, String qq) {
        final SetAccountRequest request = new SetAccountRequest();
        request.setAccountNo(alipayNo);
        request.setName(alipayName);
        // setAccountType sends the form's QQ number under the key qq.
        request.setAccountType(qq);
        executeRequest(request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(ResponseBean<String> data) {
                UserInfoManager.INSTANCE.markZfbBound();
                ToastManager.getInstance().showLong(R.string.toast_zfb_is_bind_success);
                // Closing the page comes last, after the bound flag is set and the toast is shown,
                // so the state is already updated when the page goes.
                BaseLauncher.finishWithOk(activity);
            }

            // On failure the page stays open and the server's message is shown, so the user can
            // correct the fields and submit again.
            @Override
            public void onError(ResponseBean<String> data) {
                ToastManager.getInstance().showLong(data.msg);
            }

            // Hiding the loading dialog is left to onFinish, so neither onSuccess nor onError
            // dismisses it.
            @Override
            public void onFinish(ResponseBean<String> data) {
                DialogManager.getInstance().dismissLoading(activity);
            }
        });
    }
}
