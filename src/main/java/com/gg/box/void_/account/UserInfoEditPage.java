/*
 * One screen handles four kinds of account edit, chosen by the bundle's "type": nickname, phone
 * binding, email binding and password change. setBundle reads the type and an optional "binder",
 * which becomes a remote IStateListener, so it must run before onLoadData and the update methods.
 * Each update shows a loading dialog and sends UserSaveRequest or ChangePasswordRequest. On
 * success it updates UserInfoManager, shows a toast, finishes the page and calls onStart. This
 * class's own onStart, onStop and onReset only forward to the remote listener, if there is one.
 */
package com.gg.box.void_.account;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.BundleCompat;

import com.app.android.lib.dialog2.DialogManager;
import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.user.UserInfoManager;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.user.ChangePasswordRequest;
import com.gg.box.api.user.UserSaveRequest;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.view.account.UserInfoEditView;
import com.gg.gamebox.R;
import com.gg.ipc.IStateListener;

public class UserInfoEditPage extends TitleBarPresenter<UserInfoEditView> implements IStateListener{
    /**
     * mType holds the edit kind. It is null when the bundle has no "type", and then onLoadData
     * shows no editor.
     */
    private String mType;
    /**
     * remoteService stays null when no binder was passed. Every forwarding method checks for null
     * before calling it.
     */
    private IStateListener remoteService;

    public static final String TYPE_NICK_NAME = "nick_name";
    public static final String TYPE_BIND_PHONE = "bind_phone";
    public static final String TYPE_BIND_EMAIL = "bind_email";
    public static final String TYPE_FIX_PWD = "fix_pwd";

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
        mType = bundle.getString("type");
        IBinder remote = BundleCompat.getBinder(bundle, "binder");
        if (remote != null) {
            // asInterface gives back the local object when the binder lives in the same process,
            // and a proxy otherwise.
            remoteService = IStateListener.Stub.asInterface(remote);
        }
    }

    @Override
    public void onLoadData() {
        // Calling equals on the constant, not on mType, keeps a null mType from throwing; a null
        // type simply matches nothing.
        if (TYPE_NICK_NAME.equals(mType)) {
            view.showNickNameEdit();
        }else if (TYPE_BIND_PHONE.equals(mType)) {
            view.showPhoneBind();
        }else if (TYPE_BIND_EMAIL.equals(mType)) {
            view.showEmailBind();
        }else if (TYPE_FIX_PWD.equals(mType)) {
            view.showPasswordEdit();
        }
    }

    public void updateNickName(String name) {
        showLoadingDialog(R.string.dlg_loading_update_user_info);
        updateUserInfo(name, "", "", "");
    }

    public void updatePhone(String  phone) {
        showLoadingDialog(R.string.dlg_loading_update_user_info);
        updateUserInfo("", "", phone, "");
    }

    public void updateEmail(String  email) {
        showLoadingDialog(R.string.dlg_loading_update_user_info);
        updateUserInfo("", "", "", email);
    }

    /**
     * The success branch depends on which argument is non-empty, and phone is checked first.
     * updateEmail("a@b") leaves phone empty, so the email branch runs. updateNickName has empty
     * phone and email, so the else branch stores the name, with an empty icon.
     */
    public void updateUserInfo(String name, String icon, String phone, String email) {
        final UserSaveRequest request = buildUpdateRequest(name, icon, phone, email);
        request.attach(activity);
        request.setCallback(new ResponseCallback<String>() {
            @Override
            public void onSuccess(ResponseBean<String> data) {
                if (!TextUtils.isEmpty(phone)) {
                    UserInfoManager.INSTANCE.markPhoneBound();
                    ToastManager.getInstance().showLong(R.string.toast_bind_phone_is_success);
                } else if (!TextUtils.isEmpty(email)) {
                    UserInfoManager.INSTANCE.markEmailBound();
                    ToastManager.getInstance().showLong(R.string.toast_bind_email_is_success);
                }else {
                    UserInfoManager.INSTANCE.updateIconAndName(icon, name);
                    ToastManager.getInstance().showLong(R.string.toast_nick_name_fix_success);
                }
                finish();
                // This calls the IStateListener onStart override, not a lifecycle callback, so the
                // remote listener hears about the change after the page finishes.
                UserInfoEditPage.this.onStart();
            }

            // On error the page stays open with the server message shown, and the dialog is hidden
            // so the user can retry.
            @Override
            public void onError(ResponseBean<String> data) {
                ToastManager.getInstance().showLong(data.msg);
                DialogManager.getInstance().dismissLoading(activity);
            }
        });
        request.start();
    }

    /**
     * icon becomes the avatar URL, name the nickname, phone the tel, and email the email.
     */
    public static UserSaveRequest buildUpdateRequest(String name, String icon, String phone, String email) {
        UserSaveRequest request = new UserSaveRequest();
        request.setAvatarUrl(icon);
        request.setNickname(name);
        request.setEmail(email);
        request.setPhone(phone);
        return request;
    }

    public void updatePassword(String oldPwd, String newPwd) {
        showLoadingDialog(R.string.dlg_loading_update_user_info);
        final ChangePasswordRequest request = new ChangePasswordRequest();
        request.setOldPassword(oldPwd);
        request.setNewPassword(newPwd);
        // The view supplies no separate confirmation, so newPwd is sent as the confirmation too
        // and the two values always match.
        request.setConfirmPassword(newPwd);
        request.attach(activity);
        request.setCallback(new ResponseCallback<String>() {
            @Override
            public void onSuccess(ResponseBean<String> data) {
                UserInfoManager.INSTANCE.markPwdBound();
                ToastManager.getInstance().showLong(R.string.toast_pwd_fix_success);
                finish();
                UserInfoEditPage.this.onStart();
            }

            @Override
            public void onError(ResponseBean<String> data) {
                ToastManager.getInstance().showLong(data.msg);
                DialogManager.getInstance().dismissLoading(activity);
            }
        });
        request.start();
    }
    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * Each forwarding method prints and swallows exceptions, such as a RemoteException when the
     * other process has died, so a lost listener never breaks the edit flow.
     */
    @Override
    public void onStart() {
        if (remoteService != null) {
            try {
                remoteService.onStart();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        if (remoteService != null) {
            try {
                remoteService.onStop();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReset() {
        if (remoteService != null) {
            try {
                remoteService.onReset();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
