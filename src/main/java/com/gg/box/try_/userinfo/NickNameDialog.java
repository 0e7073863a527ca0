/*
 * Lets the user edit the nickname in a two-button dialog that starts with the current name from
 * UserInfoManager and the keyboard open. A non-empty entry goes to NickNameListener.onConfirm,
 * while an empty one only produces a toast. Cancel runs the base handling and then onCancel, and
 * dismissing hides the keyboard.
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

public class NickNameDialog extends BaseDialog {

    @FindView(R.id.dlg_user_nick_name_input)
    EditText nickInput;

    private NickNameListener listener;

    public NickNameDialog(Context context) {
        super(context);
    }

    public NickNameDialog setListener(NickNameListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreateContent(View root) {
        // 允许弹框内的输入框弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        nickInput.setText(UserInfoManager.INSTANCE.getUserInfo().name);
        // Puts the cursor after the prefilled name so that typing continues it; for example, a
        // 5-char name sets the selection to 5.
        nickInput.setSelection(nickInput.getText().length());

        initCancelButton(R.id.dlg_two_btn_cancel);
        initSureButton(R.id.dlg_two_btn_sure);

        showSoftInput(nickInput);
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
        // There is no trimming and no comparison with the current name, so an unchanged or
        // all-space name is passed on; super.onSureClick is not called here.
        String nickName = nickInput.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastManager.getInstance().showLong(R.string.toast_nick_name_is_empty);
            return;
        }
        if (listener != null) {
            listener.onConfirm(nickName);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodHelper.INSTANCE.hideSoftInputFromView(nickInput);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_user_nick_name;
    }

    public interface NickNameListener {
        void onCancel();

        void onConfirm(String nickName);
    }
}
