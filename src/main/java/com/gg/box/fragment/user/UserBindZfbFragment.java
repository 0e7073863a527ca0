/*
 * Collects an Alipay account, real name and QQ number and submits them through the AlipayBindPage
 * presenter. The annotated fields are filled from the layout, onInit puts the configured bind
 * notice into the notice view, and the bind button validates the three inputs in order before
 * calling bindAlipay.
 */
package com.gg.box.fragment.user;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.callback.user.UserBaseCallback;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.config.ConfigManager;
import com.gg.box.void_.account.AlipayBindPage;
import com.gg.gamebox.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class UserBindZfbFragment extends BaseToolbarFragment<AlipayBindPage> implements UserBaseCallback {
    @FindView(R.id.fragment_user_bind_layout_notice)
    TextView notice;
    @FindView(R.id.fragment_user_bind_layout_account)
    EditText account;
    @FindView(R.id.fragment_user_bind_layout_name)
    EditText name;
    @FindView(R.id.fragment_user_bind_layout_qq)
    EditText qq;

    @Override
    protected void onInit() {
        super.onInit();
        notice.setText(ConfigManager.getInstance().getBindNotice());
    }

    @ViewClick(R.id.fragment_user_bind_layout_btn)
    void onBindClick() {
        // Checks run account, then name, then QQ, and the first empty one shows its toast and
        // stops. So with all three empty, only the account toast appears. Text made only of spaces
        // is not empty to TextUtils.isEmpty and passes.
        final String zfbValue = account.getText().toString();
        if (TextUtils.isEmpty(zfbValue)) {
            ToastManager.getInstance().showLong(R.string.toast_zfb_is_empty);
            return;
        }
        final String nameValue = name.getText().toString();
        if (TextUtils.isEmpty(nameValue)) {
            ToastManager.getInstance().showLong(R.string.toast_input_zfb_name);
            return;
        }
        final String qqValue = qq.getText().toString();
        if (TextUtils.isEmpty(qqValue)) {
            ToastManager.getInstance().showLong(R.string.toast_input_qq);
            return;
        }
        // The three values are passed exactly as typed, with no trimming.
        presenter.bindAlipay(zfbValue, nameValue, qqValue);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_bind_layout;
    }

    @Override
    protected String getName() {
        return "UserBindZFBFragment";
    }

}
