/*
 * Asks the user for a phone number in a two-button dialog that opens with the keyboard on the
 * input. Cancel runs the base handling and then BindPhoneListener.onCancel. Sure passes the typed
 * text to onConfirm when it is non-empty and otherwise shows a toast. Dismissing also hides the
 * keyboard.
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
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class BindPhoneDialog extends BaseDialog {
    @FindView(R.id.dlg_user_bind_phone_input)
    EditText phoneInput;
    private BindPhoneListener listener;

    public BindPhoneDialog(Context context) {
        super(context);
    }

    public BindPhoneDialog setListener(BindPhoneListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreateContent(View root) {
        // 允许弹框内的输入框弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        initCancelButton(R.id.dlg_two_btn_cancel);
        initSureButton(R.id.dlg_two_btn_sure);

        showSoftInput(phoneInput);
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
        // The text is sent as typed, with no format check: TextUtils.isEmpty rejects only a null
        // or zero-length string, so spaces still reach onConfirm; super.onSureClick is not called
        // here.
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastManager.getInstance().showLong(R.string.toast_bind_phone_is_empty);
            return;
        }
        if (listener != null) {
            listener.onConfirm(phone);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard tied to the input after the dialog is dismissed.
        InputMethodHelper.INSTANCE.hideSoftInputFromView(phoneInput);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_user_bind_phone;
    }

    public interface BindPhoneListener {
        void onCancel();

        void onConfirm(String phone);
    }
}
