/*
 * A phone number field that regroups the digits as 3-4-4, separated by spaces, after each edit. It
 * limits input to 13 characters, and getPhone returns the digits with the spaces removed.
 */
package com.gg.box.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.gg.gamebox.R;

public class PhoneInputView extends NormalInputView {


    public PhoneInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_login_phone, 0, 0, 0);
        // 13 fits 11 digits plus the two spaces that formatting inserts; setFilters replaces any
        // length limit set in XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        setInputType(InputType.TYPE_CLASS_PHONE);
        setHint(R.string.hint_input_phone);
    }


    @Override
    public void afterTextChanged(Editable s) {

        if (TextUtils.isEmpty(s.toString())) {
            return;
        }
        String text = s.toString().replace(" ", "");

        // Writing the formatted text back calls this method again; lastText then equals the text
        // just written, which ends the loop.
        if (!s.toString().equalsIgnoreCase(lastText)) {
            StringBuilder sb = new StringBuilder();
            // Example: "13812345678" takes "5678" from index 7 on, then "1234", then "138", giving
            // "138 1234 5678".
            if (text.length() > 7) {
                sb.append(text.substring(7));
                sb.insert(0, " ");
                text = text.substring(0, 7);
            }
            if (text.length() > 3) {
                sb.insert(0, text.substring(3, text.length()));
                sb.insert(0, " ");
                text = text.substring(0, 3);
            }
            sb.insert(0, text.subSequence(0, text.length()));
            lastText = sb.toString();
            s.replace(0, s.length(), sb.toString());
        } else {
            // On the repeat pass, the selected state marks numbers that do not start with 1.
            setSelected(!text.startsWith("1"));
        }

    }

    public String getPhone() {
        return getText().toString().replace(" ", "");
    }

}
