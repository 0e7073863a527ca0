/*
 * Callback contract with four no-argument show methods, one for each editor form, added on top of
 * BaseCallback.
 */
package com.gg.box.view.account;

import com.gg.box.callback.base.BaseCallback;

/**
 * The editor page: UserInfoEditPage picks one of these by the "type" extra.
 */
public interface UserInfoEditView extends BaseCallback {
    void showNickNameEdit();

    void showPhoneBind();

    void showEmailBind();

    void showPasswordEdit();
}
