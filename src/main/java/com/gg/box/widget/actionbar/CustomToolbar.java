/*
 * A Toolbar that sets its own id and background, and after inflation adds the status bar height to
 * its top padding. It refuses touches while not visible, toggles between visible and invisible,
 * maps icon resource 0 to no navigation icon, and reports zero for every content inset getter.
 */
package com.gg.box.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.app.android.lib.byte_ui.StatusBarUtils;
import com.gg.gamebox.R;

public class CustomToolbar extends Toolbar {


    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.toolbar);
        setBackgroundResource(com.qq.e.R.color.color_main);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getInstance().getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hidden toolbar takes no touches
        if (getVisibility() != VISIBLE) {
            // Returning false means the event is not handled here, so it can go to views beneath.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setToolbarVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the toolbar keeps its space in the layout.
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setNavigationIcon(@DrawableRes int icon) {
        if (0 == icon) {
            // A null literal resolves to the Drawable overload, which removes the icon.
            setNavigationIcon(null);
        } else {
            super.setNavigationIcon(icon);
        }
    }

    @Override
    public int getCurrentContentInsetEnd() {
        // All four inset getters return zero, so Toolbar sees no reserved content inset on either
        // side.
        return 0;
    }

    @Override
    public int getCurrentContentInsetLeft() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetRight() {
        return 0;
    }

    @Override
    public int getCurrentContentInsetStart() {
        return 0;
    }
}
