/*
 * Draws a white-tinted delete icon as the only entry of a StateListDrawable, sizing itself from a
 * separate shape resource and skipping all drawing while hidden. It starts hidden, so nothing
 * shows until setHidden(false), which also invalidates so the host redraws.
 */
package com.gg.box.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.gg.box.application.GGApp;
import com.gg.box.helper.ViewStateSets;
import com.gg.gamebox.R;

/**
 * 描述：清除按钮，隐藏时不绘制
 */
public class ClearButtonDrawable extends StateListDrawable {

    private Drawable clearIcon;
    private boolean hidden = true;
    private Drawable sizeIcon;

    public ClearButtonDrawable() {
        Resources res = GGApp.instance.getResources();
        // mutate() gives this instance its own drawable state, so the color filter below does not
        // tint other users of the same resource.
        clearIcon = res.getDrawable(R.drawable.icon_del_x).mutate();
        clearIcon.setColorFilter(res.getColor(com.qq.e.R.color.color_common_white), PorterDuff.Mode.SRC_IN);
        sizeIcon = res.getDrawable(R.drawable.shape_game_clear_none);
        addState(ViewStateSets.STATE_EMPTY, clearIcon);
    }

    @Override
    public int getIntrinsicWidth() {
        // Size comes from the shape resource rather than the clear icon, so the space is reserved
        // even while hidden.
        return sizeIcon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return sizeIcon.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (hidden) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        clearIcon.setBounds(bounds);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        invalidateSelf();
    }
}
