package com.app.android.lib.byte_ui;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;

import com.app.android.lib.R;
import com.app.android.lib.application.LibApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibApplication.class)
public class FormValidatorTest {
    private final FormValidator validator = FormValidator.INSTANCE;

    private EditText field(Activity activity, String text) {
        EditText et = new EditText(activity);
        et.setText(text);
        return et;
    }

    @Test
    public void eachFieldHasItsLengthOrPatternRule() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(validator.validatePhone(field(a, ""), "13812345678"));
        assertFalse(validator.validatePhone(field(a, ""), "1381234567"));
        assertFalse(validator.validatePhone(field(a, ""), "23812345678"));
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
    public void aFailedFieldShowsTheErrorInRedUntilTheUserTurnsToIt() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        EditText et = field(a, "12345");
        a.setContentView(et);
        TextColorHelper.INSTANCE.resetColorOnEdit(et, Color.BLACK);

        assertFalse(validator.validatePassword(et));
        assertEquals(a.getString(R.string.toast_input_pwd_error), et.getText().toString());
        assertEquals(a.getResources().getColor(R.color.color_red), et.getCurrentTextColor());

        et.requestFocus();
        assertEquals("", et.getText().toString());
        assertEquals(Color.BLACK, et.getCurrentTextColor());
    }
}
