/*
 * A password field with a password icon and hint, capped at 18 characters, whose text is masked or
 * shown according to showPassword.
 */
package com.gg.box.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.gg.gamebox.R;

public class PwdInputView extends NormalInputView {

    private boolean showPassword;

    public PwdInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_login_pwd, 0, 0, 0);
        // setFilters replaces the filter list, so this 18-character cap is the only length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

        updateTransformation();
        setHint(R.string.hint_input_pwd);
    }


    /**
     * The password method masks each character as a dot; the hide-returns method shows the
     * characters as typed.
     */
    private void updateTransformation() {
        if (showPassword) {
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

}
