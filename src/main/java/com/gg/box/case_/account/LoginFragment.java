/*
 * Drives a login screen with two tabs: the phone tab asks for a phone number and the other asks
 * for an email, and both ask for a password. setCurrentItem, from CurrentItemCallback, swaps which
 * input is visible and sets isPhoneMode. onLoginClick reads that flag to choose which field to
 * validate and which presenter call to make. Leaving the page, by back press or finishActivity,
 * first records the login state in UserLoginManager, and any options menu item calls
 * presenter.initUser.
 */
package com.gg.box.case_.account;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.app.android.lib.byte_ui.FormValidator;
import com.app.android.lib.byte_ui.InputMethodHelper;
import com.app.android.lib.byte_ui.TextColorHelper;
import com.gg.box.launcher.UserLauncher;
import com.gg.box.user.UserLoginManager;
import com.gg.box.void_.login.LoginPresenter;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.callback.page.CurrentItemCallback;
import com.gg.box.widget.input.EmailInputView;
import com.gg.box.widget.input.PhoneInputView;
import com.gg.box.widget.tabwidget.BaseTabWidget;
import com.gg.gamebox.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class LoginFragment extends BaseToolbarFragment<LoginPresenter> implements CurrentItemCallback {

    ////////////////////////////////////////////////////////////////////////////
    //-------------------------------- Properties -----------------------------
    ////////////////////////////////////////////////////////////////////////////

    private static final int defaultTab = 0;
    /**
     * Static flag shared across instances; onDestroy sets it back to false.
     */
    public static boolean isOpen;
    @FindView(R.id.fragment_login_phone)
    protected PhoneInputView phoneInput;
    @FindView(R.id.fragment_login_email)
    protected EmailInputView emailInput;
    @FindView(R.id.fragment_login_pwd)
    protected EditText passwordInput;
    @FindView(R.id.tab_widget)
    protected BaseTabWidget tabWidget;

    /**
     * True while the phone tab is active. It is set in setupViews and setCurrentItem and read
     * twice in onLoginClick.
     */
    private boolean isPhoneMode;

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Lifecycle ----------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected void setupViews(LayoutInflater inflater, View container) {
        super.setupViews(inflater, container);

        // Only the phone and password inputs get the color reset; the email input does not.
        TextColorHelper.INSTANCE.resetColorOnEdit(phoneInput,
                getResources().getColor(com.qq.e.R.color.color_text));
        TextColorHelper.INSTANCE.resetColorOnEdit(passwordInput,
                getResources().getColor(com.qq.e.R.color.color_text));

        tabWidget.setStringArray(getResources().getStringArray(R.array.array_login_tab));
        tabWidget.setOnTabWidgetAction(this);
        // Starts in phone mode, so no email check runs until setCurrentItem receives an index
        // other than 0.
        isPhoneMode = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_login;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOpen = false;
    }

    ////////////////////////////////////////////////////////////////////////////
    //-------------------------------- Bind View events ------------------------
    ////////////////////////////////////////////////////////////////////////////

    @ViewClick(R.id.fragment_login_register)
    void onRegisterClick(View v) {
        UserLauncher.launchRegister(activity);
    }

    @ViewClick(R.id.fragment_login_btn)
    void onLoginClick(View v) {

        // Both phone and email are read regardless of mode, but only the one for the current mode
        // is validated and sent. For example, on the email tab an invalid phone field is ignored,
        // and the flow runs validateEmail, then validatePassword, then loginByEmail.
        String phone = phoneInput.getPhone();
        String email = emailInput.getText().toString();
        String pwd = passwordInput.getText().toString();

        if (isPhoneMode) {
            if (!FormValidator.INSTANCE.validatePhone(phoneInput, phone)) {
                return;
            }
        } else {
            if (!FormValidator.INSTANCE.validateEmail(emailInput)) {
                return;
            }
        }

        if (!FormValidator.INSTANCE.validatePassword(passwordInput)) {
            return;
        }

        // Reached only after both the identity check and the password check pass.
        InputMethodHelper.INSTANCE.hideSoftInputFromActivity(activity);

        if (isPhoneMode) {
            presenter.login(phone, pwd);
        } else {
            presenter.loginByEmail(email, pwd);
        }
    }

    @Override
    public void setCurrentItem(int index) {
        // Index 0 means phone mode. Every other index, not just 1, switches to email mode and
        // hides the phone input.
        if (index == 0) {
            isPhoneMode = true;
            emailInput.setVisibility(View.GONE);
            phoneInput.setVisibility(View.VISIBLE);
            tabWidget.setIndicatorState(index, 0, 0);
        } else {
            isPhoneMode = false;
            phoneInput.setVisibility(View.GONE);
            emailInput.setVisibility(View.VISIBLE);
            tabWidget.setIndicatorState(index, 1, 0);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Reports the current login state before leaving the page
        UserLoginManager.INSTANCE.setState(UserLoginManager.INSTANCE.isLoggedIn() ? 1 : 0);
        return super.onBackPressed();
    }

    @Override
    protected void finishActivity() {
        // onBackPressed runs first so the login state is recorded before the activity finishes;
        // this also runs the base back handling.
        onBackPressed();
        super.finishActivity();
    }

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Menu events --------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item does the same thing, and the event is always reported as handled.
        presenter.initUser();
        return true;
    }

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Utils --------------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected String getName() {
        return "LoginFragment";
    }
}
