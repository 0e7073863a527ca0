/*
 * Collects a password change in a two-button dialog with an original and a new password field.
 * UserInfoManager.isBindPwd, which tells whether the account already has a password, decides both
 * whether the original field is shown and whether it must be filled. That flag goes to
 * UpdatePasswordListener.onConfirm together with both strings. An empty required field ends in a
 * toast, cancel runs the base handling and then onCancel, and dismissing hides the keyboard from
 * both inputs.
 */
package com.gg.box.try_.userinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.app.android.lib.dialog.BaseDialog;
import com.app.android.lib.byte_ui.ToastManager;
import com.app.android.lib.byte_ui.InputMethodHelper;
import com.gg.box.user.UserInfoManager;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class UpdatePasswordDialog extends BaseDialog {

    @FindView(R.id.dlg_update_pwd_ori)
    EditText oldPasswordInput;
    @FindView(R.id.dlg_update_pwd_new)
    EditText newPasswordInput;

    UpdatePasswordListener listener;

    public UpdatePasswordDialog(Context context) {
        super(context);
    }

    public UpdatePasswordDialog setListener(UpdatePasswordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreateContent(View root) {
        // 允许弹框内的输入框弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        initCancelButton(R.id.dlg_two_btn_cancel);
        initSureButton(R.id.dlg_two_btn_sure);

        showSoftInput(oldPasswordInput);

        // init view
        boolean bindPwd = UserInfoManager.INSTANCE.isBindPwd();
        // With no password yet there is nothing to verify, so the original field is removed from
        // the layout with GONE rather than just made invisible.
        if (!bindPwd) {
            oldPasswordInput.setVisibility(View.GONE);
        }
        oldPasswordInput.setHint(R.string.hint_input_pwd_ori);
        newPasswordInput.setHint(R.string.hint_input_pwd_new);
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    protected void onSureClick() {
        String oldPwd = oldPasswordInput.getText().toString();
        String newPwd = newPasswordInput.getText().toString();

        // This is read again at click time rather than kept from onCreateContent, so the check
        // follows the current state.
        boolean isBindPwd = UserInfoManager.INSTANCE.isBindPwd();
        // 验证原密码
        if (isBindPwd && TextUtils.isEmpty(oldPwd)) {
            ToastManager.getInstance().showLong(R.string.toast_bind_ori_pwd_is_empty);
            return;
        }

        // 验证 新密码
        if (TextUtils.isEmpty(newPwd)) {
            ToastManager.getInstance().showLong(R.string.toast_bind_new_pwd_is_empty);
            return;
        }

        if (listener != null) {
            // When isBindPwd is false, oldPwd is still passed: it is the text of the hidden field
            // and was not checked.
            listener.onConfirm(isBindPwd, oldPwd, newPwd);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodHelper.INSTANCE.hideSoftInputFromView(oldPasswordInput);
        InputMethodHelper.INSTANCE.hideSoftInputFromView(newPasswordInput);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_update_pwd;
    }

    public interface UpdatePasswordListener {
        void onCancel();

        void onConfirm(boolean hasOldPassword, String oldPassword, String newPassword);
    }


}
