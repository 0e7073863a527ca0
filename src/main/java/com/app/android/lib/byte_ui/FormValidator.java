/*
 * Checks form input and, on failure, passes an error string resource and R.color.color_red to
 * TextColorHelper for the same field, forces the soft keyboard open through InputMethodHelper, and
 * returns false so callers can stop at the first bad field. Callers reach the instance methods
 * through the shared INSTANCE. The static helpers darken a pressed drawable with a translucent
 * black filter and remove the filter when it is released.
 */
package com.app.android.lib.byte_ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.android.lib.R;

public class FormValidator {

    public static final FormValidator INSTANCE = new FormValidator();

    private FormValidator() {
    }

    /**
     * Only the phone argument is checked, not the text of et; et is used just for the error and
     * the keyboard.
     */
    public boolean validatePhone(EditText et, String phone) {
        if (!ValidateUtils.isPhoneNumber(phone)) {
            showError(et, R.string.toast_input_phone_error);
            InputMethodHelper.INSTANCE.showSoftInputForced(et);
            return false;
        }
        return true;
    }

    public boolean validatePassword(EditText et) {
        // length() counts the characters now in the field, so 6 or more passes.
        if (et.length() < 6) {
            showError(et, R.string.toast_input_pwd_error);
            InputMethodHelper.INSTANCE.showSoftInputForced(et);
            return false;
        }
        return true;
    }

    public boolean validateCode(EditText et) {
        // The code must be exactly six characters; 5 or 7 both fail.
        if (et.length() != 6) {
            showError(et, R.string.toast_input_code_error);
            InputMethodHelper.INSTANCE.showSoftInputForced(et);
            return false;
        }
        return true;
    }

    /**
     * Accepts 2 to 15 characters inclusive, so 1 and 16 fail.
     */
    public boolean validateNickName(EditText et) {

        // validate name
        if (et.length() < 2 || et.length() > 15) {
            showError(et, R.string.toast_input_nick_name_error);
            InputMethodHelper.INSTANCE.showSoftInputForced(et);
            return false;
        }

        return true;
    }

    /**
     * Only the length is checked, 8 to 50 characters inclusive; no address format test is made.
     */
    public boolean validateEmail(EditText et) {
        // validate email
        if (et.length() < 8 ||
                et.length() > 50) {
            showError(et, R.string.toast_input_email_error);
            InputMethodHelper.INSTANCE.showSoftInputForced(et);

            return false;
        }

        return true;
    }

    public void showError(TextView tv, int resId) {
        TextColorHelper.INSTANCE.setTextWithColorRes(tv,
                resId,
                R.color.color_red);
    }

    public void showError(TextView tv, String text) {
        TextColorHelper.INSTANCE.setTextWithColor(tv,
                text,
                R.color.color_red);
    }

    /**
     * idx indexes getCompoundDrawables(), which is ordered left, top, right, bottom (0 to 3); any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public static void applyPressedTint(TextView tv, int idx) {
        applyPressedFilter(tv.getCompoundDrawables()[idx], tv.isPressed());
    }

    public static void applyPressedTint(ImageView iv) {
        applyPressedFilter(iv.getDrawable(), iv.isPressed());
    }

    public static void applyPressedFilter(Drawable drawable, boolean isPressed) {
        // A missing drawable, such as an empty compound slot, is ignored.
        if (drawable == null) return;
        if (isPressed) {
            // Black at alpha 50 of 255 (about 20%) drawn SRC_ATOP shades only the drawable's
            // existing pixels and leaves transparent areas transparent.
            drawable.setColorFilter(Color.argb(50, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable.clearColorFilter();
        }
    }
}
