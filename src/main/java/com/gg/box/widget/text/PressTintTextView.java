/*
 * Recolors text while pressed. onDraw writes either the remembered color or a half-alpha copy of
 * it into TextView's current-color field by reflection, then draws as usual. onTouchEvent toggles
 * the pressed state on down, up and cancel and forces a redraw.
 */
package com.gg.box.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.widget.reflect.TextViewReflect;

public class PressTintTextView extends BoundsTextView {
    protected int defaultColor;

    public PressTintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero means "not captured yet", so the color is read lazily on the first draw. A text
        // color whose int value is 0 cannot be kept and is read again on each draw.
        if (defaultColor == 0) {
            defaultColor = getCurrentTextColor();
        }
        /* 跟随事件变色 */
        int textColor = isPressed() ? defaultColor & 0xffffff | 0x80000000 : defaultColor;
        TextViewReflect.curTextColorField.set(this, textColor);

        super.onDraw(canvas);
    }

    /**
     * Replaces the captured color. Passing 0 makes the next draw capture the current text color
     * again.
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super's result is returned unchanged; the switch only forces the pressed state and a
        // redraw.
        boolean result = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                invalidate();
                break;
            default:
                break;
        }
        return result;
    }
}
