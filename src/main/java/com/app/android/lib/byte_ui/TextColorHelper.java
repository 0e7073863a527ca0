package com.app.android.lib.byte_ui;

import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Writes a message into a field in a colour, and puts the field back once the user turns to it.
 */
public class TextColorHelper {
    public static final TextColorHelper INSTANCE = new TextColorHelper();

    private TextColorHelper() {
    }

    public void setTextWithColorRes(TextView tv, int textRes, int colorRes) {
        setTextWithColor(tv, tv.getResources().getString(textRes), colorRes);
    }

    public void setTextWithColor(TextView tv, String text, int colorRes) {
        tv.setText(text);
        tv.setTextColor(tv.getResources().getColor(colorRes));
    }

    /**
     * On the next touch or focus of a field that shows a message in another colour than color,
     * the message is cleared and color restored.
     */
    public void resetColorOnEdit(final TextView tv, final int color) {
        tv.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) reset(tv, color);
        });
        tv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) reset(tv, color);
            return false;
        });
    }

    private void reset(TextView tv, int color) {
        if (tv.getCurrentTextColor() != color) {
            tv.setText("");
            tv.setTextColor(color);
        }
    }
}
