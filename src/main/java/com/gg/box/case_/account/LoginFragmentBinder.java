/*
 * Binds the login fragment by hand. It looks up the phone, email and password inputs and the tab
 * widget by id, assigns them to the fragment's fields, and routes the register and login buttons
 * to onRegisterClick and onLoginClick. The ids match the @FindView and @ViewClick annotations on
 * LoginFragment.
 */
package com.gg.box.case_.account;

import android.view.View;
import android.widget.EditText;

import com.gg.box.widget.input.EmailInputView;
import com.gg.box.widget.input.PhoneInputView;
import com.gg.box.widget.tabwidget.BaseTabWidget;
import com.gg.gamebox.R;

public class LoginFragmentBinder {

    public LoginFragmentBinder(final LoginFragment fragment, View container) {
        bindViews(fragment, container);
        bindClickListeners(fragment, container);
        bindExtras(fragment, container);
    }

    private void bindViews(final LoginFragment fragment, View container) {
        // Each cast assumes the layout declares the id with that view type. A wrong type fails
        // with ClassCastException, and a missing id leaves the field null.
        fragment.phoneInput        = (PhoneInputView) container.findViewById(R.id.fragment_login_phone);
        fragment.emailInput        = (EmailInputView) container.findViewById(R.id.fragment_login_email);
        fragment.passwordInput     = (EditText) container.findViewById(R.id.fragment_login_pwd);
        fragment.tabWidget         = (BaseTabWidget) container.findViewById(R.id.tab_widget);

    }

    private void bindClickListeners(final LoginFragment fragment, View container) {
        container.findViewById(R.id.fragment_login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onRegisterClick(view);
            }
        });
        container.findViewById(R.id.fragment_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onLoginClick(view);
            }
        });
    }

    private void bindExtras(final LoginFragment fragment, View container) {

    }
}
