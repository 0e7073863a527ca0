/*
 * Binds the forgot-password fragment to its layout by hand: it looks up the phone, password and
 * email inputs by id, stores them in the fragment's fields, and routes taps on the submit button
 * to onSubmitClick. The ids match the @FindView and @ViewClick annotations on that fragment.
 */
package com.gg.box.case_.account;

import android.view.View;
import android.widget.EditText;

import com.gg.box.widget.input.PhoneInputView;
import com.gg.gamebox.R;

public class ForgotPwdBinder {

    public ForgotPwdBinder(final ForgotPwdFragment fragment, View container) {
        bindViews(fragment, container);
        bindClickListeners(fragment, container);
        bindExtras(fragment, container);
    }

    private void bindViews(final ForgotPwdFragment fragment, View container) {
        // The fields are written directly, which works because the binder shares the fragment's
        // package.
        fragment.phoneInput        = (PhoneInputView) container.findViewById(R.id.fragment_forgot_pwd_phone);
        fragment.passwordInput     = (EditText) container.findViewById(R.id.fragment_forgot_pwd_pwd);
        fragment.emailInput        = (EditText) container.findViewById(R.id.fragment_forgot_pwd_email);

    }

    private void bindClickListeners(final ForgotPwdFragment fragment, View container) {
        container.findViewById(R.id.fragment_forgot_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onSubmitClick(view);
            }
        });
    }

    private void bindExtras(final ForgotPwdFragment fragment, View container) {

    }
}
