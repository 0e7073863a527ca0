/*
 * Runs a form that takes a phone number, a password and an email, checks each in turn, and passes
 * the three values to the presenter's register call. The field views carry @FindView ids, which
 * ForgotPwdBinder also assigns, and onSubmitClick is tied to the submit button. setupViews hands
 * each of the three inputs to TextColorHelper.resetColorOnEdit with the standard text color.
 */
package com.gg.box.case_.account;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.app.android.lib.byte_ui.FormValidator;
import com.app.android.lib.byte_ui.InputMethodHelper;
import com.app.android.lib.byte_ui.TextColorHelper;
import com.gg.box.void_.login.LoginBasePresenter;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.callback.user.UserBaseCallback;
import com.gg.box.widget.input.PhoneInputView;
import com.gg.gamebox.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class ForgotPwdFragment extends BaseToolbarFragment<LoginBasePresenter> implements UserBaseCallback {

    ////////////////////////////////////////////////////////////////////////////
    //-------------------------------- Properties -----------------------------
    ////////////////////////////////////////////////////////////////////////////

    @FindView(R.id.fragment_forgot_pwd_phone)
    protected PhoneInputView phoneInput;
    @FindView(R.id.fragment_forgot_pwd_pwd)
    protected EditText passwordInput;
    @FindView(R.id.fragment_forgot_pwd_email)
    protected EditText emailInput;

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Lifecycle ----------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected void setupViews(LayoutInflater inflater, View container) {
        super.setupViews(inflater, container);
        TextColorHelper.INSTANCE.resetColorOnEdit(phoneInput,
                getResources().getColor(com.qq.e.R.color.color_text));
        TextColorHelper.INSTANCE.resetColorOnEdit(emailInput,
                getResources().getColor(com.qq.e.R.color.color_text));
        TextColorHelper.INSTANCE.resetColorOnEdit(passwordInput,
                getResources().getColor(com.qq.e.R.color.color_text));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgot_pwd;
    }

    @Override
    protected String getName() {
        return "RegisterFragment";
    }

    ////////////////////////////////////////////////////////////////////////////
    //-------------------------------- Bind View events ------------------------
    ////////////////////////////////////////////////////////////////////////////

    @ViewClick(R.id.fragment_forgot_btn)
    void onSubmitClick(View v) {

        // All three values are read up front. The checks below run in the order phone, password,
        // email, and the first that fails returns without calling the presenter, so a bad phone
        // stops the submit before the others are checked.
        String phone = phoneInput.getPhone();
        String pwd = passwordInput.getText().toString();
        String email = emailInput.getText().toString();

        if (!FormValidator.INSTANCE.validatePhone(phoneInput, phone)) {
            return;
        }

        if (!FormValidator.INSTANCE.validatePassword(passwordInput)) {
            return;
        }

        if (!FormValidator.INSTANCE.validateEmail(emailInput)) {
            return;
        }

        // The keyboard is hidden only once every check has passed, so it stays open while the user
        // corrects a field.
        InputMethodHelper.INSTANCE.hideSoftInputFromActivity(activity);

        // The phone comes from PhoneInputView.getPhone rather than from raw EditText text, while
        // the password and email are passed as typed.
        presenter.register(phone, pwd, email);

    }

}
