/*
 * An underlined input field preset for email entry, with an email icon on the left, the email text
 * input type and an email hint.
 */
package com.gg.box.widget.input;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.gg.gamebox.R;

public class EmailInputView extends NormalInputView implements TextWatcher {
    public EmailInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_login_email, 0, 0, 0);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        setHint(R.string.hint_input_email);
    }


}
