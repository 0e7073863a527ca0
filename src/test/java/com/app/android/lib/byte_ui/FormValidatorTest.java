/*
 * Checks FormValidator's per-field rules on plain EditText fields, then drives the real login
 * screen to show how a rejected field is displayed. A field that fails has its text replaced by
 * the error string and colored red; once it takes focus the text is cleared and the normal text
 * color returns. LoginFragment.isOpen is static state shared across tests, so it is reset before
 * and after each one to keep one test's login page from affecting the next.
 */
package com.app.android.lib.byte_ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.app.android.lib.R;
import com.app.android.lib.application.LibApplication;
import com.gg.box.AppHost;
import com.gg.box.case_.account.LoginFragment;
import com.gg.box.launcher.UserLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {
    private final FormValidator validator = FormValidator.INSTANCE;

    private EditText field(Activity activity, String text) {
        EditText et = new EditText(activity);
        et.setText(text);
        return et;
    }

    /**
     * Runs both before and after each test because the flag is static and outlives a test
     * instance.
     */
    @Before
    @After
    public void noLoginPageOpen() {
        LoginFragment.isOpen = false;
    }

    @Test
    @Config(application = LibApplication.class)
    public void eachFieldHasItsLengthOrPatternRule() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The phone number checked is the second argument: eleven digits starting with 1 pass,
        // while ten digits or a leading 2 fail.
        assertTrue(validator.validatePhone(field(a, ""), "13812345678"));
        assertFalse(validator.validatePhone(field(a, ""), "1381234567"));
        assertFalse(validator.validatePhone(field(a, ""), "23812345678"));
        // In these cases passwords need at least six characters, codes at most six, nicknames two
        // to fifteen, and an email with a one-character local part is rejected.
        assertTrue(validator.validatePassword(field(a, "123456")));
        assertFalse(validator.validatePassword(field(a, "12345")));
        assertTrue(validator.validateCode(field(a, "123456")));
        assertFalse(validator.validateCode(field(a, "1234567")));
        assertTrue(validator.validateNickName(field(a, "ab")));
        assertTrue(validator.validateNickName(field(a, "abcdefghijklmno")));
        assertFalse(validator.validateNickName(field(a, "abcdefghijklmnop")));
        assertTrue(validator.validateEmail(field(a, "ab@cd.cn")));
        assertFalse(validator.validateEmail(field(a, "a@cd.cn")));
    }

    @Test
    public void theLoginPageShowsAFailedFieldInRedUntilTheUserTurnsToIt() {
        AppHost host = new AppHost();
        UserLauncher.launchLogin(RuntimeEnvironment.getApplication());
        // host.run returns the activity the launch started, and fragment() gives the page shown in
        // it.
        Activity login = host.run(100);
        View page = host.fragment().getView();
        EditText pwd = page.findViewById(com.gg.gamebox.R.id.fragment_login_pwd);
        ((EditText) page.findViewById(com.gg.gamebox.R.id.fragment_login_phone)).setText("13800000001");
        pwd.setText("12345");
        // The phone number is valid but the five-character password is not, so the click flags
        // only the password field.
        page.findViewById(com.gg.gamebox.R.id.fragment_login_btn).performClick();
        assertEquals(login.getString(R.string.toast_input_pwd_error), pwd.getText().toString());
        // Red text marks the field that failed.
        assertEquals(login.getResources().getColor(R.color.color_red), pwd.getCurrentTextColor());

        // Focusing the field clears the error text and restores the normal text color.
        pwd.requestFocus();
        assertEquals("", pwd.getText().toString());
        assertEquals(login.getResources().getColor(com.qq.e.R.color.color_text), pwd.getCurrentTextColor());
    }
}
