/*
 * Shows one edit dialog for each account field (phone, email, nickname, password) when the
 * presenter asks for it through the view interface. Confirming a dialog sends the entered value to
 * the matching presenter update. Cancelling any of them stops the presenter and finishes the host
 * activity, so backing out of a dialog closes the whole screen.
 */
package com.gg.box.fragment.user;

import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.try_.userinfo.BindEmailDialog;
import com.gg.box.try_.userinfo.BindPhoneDialog;
import com.gg.box.try_.userinfo.NickNameDialog;
import com.gg.box.try_.userinfo.UpdatePasswordDialog;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.void_.account.UserInfoEditPage;
import com.gg.box.view.account.UserInfoEditView;

public class UserInfoEditFragment extends BaseToolbarFragment<UserInfoEditPage> implements UserInfoEditView {

    @Override
    public void showPhoneBind() {
        // The dialog is built, given its listener and passed to DialogManager in one chain.
        DialogManager.getInstance().showDialog(new BindPhoneDialog(activity).setListener(new BindPhoneDialog.BindPhoneListener() {
            @Override
            public void onConfirm(String phone) {
                presenter.updatePhone(phone);
            }

            @Override
            public void onCancel() {
                // The presenter is stopped before the activity finishes; the other three dialogs
                // cancel the same way.
                presenter.onStop();
                activity.finish();
            }
        }));
    }

    @Override
    public void showEmailBind() {
        DialogManager.getInstance().showDialog(new BindEmailDialog(activity).setListener(new BindEmailDialog.BindEmailListener() {
            @Override
            public void onConfirm(String email) {
                presenter.updateEmail(email);
            }

            @Override
            public void onCancel() {
                presenter.onStop();
                activity.finish();
            }
        }));
    }

    @Override
    public void showNickNameEdit() {
        DialogManager.getInstance().showDialog(new NickNameDialog(activity).setListener(new NickNameDialog.NickNameListener() {
            @Override
            public void onConfirm(String nickName) {
                presenter.updateNickName(nickName);
            }

            @Override
            public void onCancel() {
                presenter.onStop();
                activity.finish();
            }
        }));
    }

    @Override
    public void showPasswordEdit() {
        DialogManager.getInstance().showDialog(new UpdatePasswordDialog(activity).setListener(new UpdatePasswordDialog.UpdatePasswordListener() {
            @Override
            public void onConfirm(boolean set, String oldPswd, String newPswd) {
                // Only the old and new passwords reach the presenter.
                presenter.updatePassword(oldPswd, newPswd);
            }

            @Override
            public void onCancel() {
                presenter.onStop();
                activity.finish();
            }
        }));
    }

    @Override
    protected String getName() {
        return "UserInfoEditFragment";
    }
}
