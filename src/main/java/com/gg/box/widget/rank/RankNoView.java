/*
 * Draws a rank number as icons: a single medal for the first three positions, or one digit icon
 * per digit, scaled by a percentage and either centred or pinned to the left edge. setPosition and
 * appendNumberScaled fill a shared drawable list and invalidate, and onDraw lays out only lists of
 * one or two icons side by side, each centred vertically.
 */
package com.gg.box.widget.rank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.app.android.lib.byte_ui.AppLogger;
import com.gg.box.helper.NumberIconCache;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

public class RankNoView extends View {

    private static final int MAX = 100;

    /**
     * When true, onDraw starts at x = 0 instead of centring horizontally; only appendNumberScaled
     * sets it, and nothing here clears it.
     */
    private boolean drawAtStart;

    /**
     * Icon size in percent of intrinsic size; 100 draws at full size.
     */
    private int scalePercent = MAX;
    private List<Drawable> drawables = new ArrayList<>();

    public RankNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * position is zero-based. Positions 0 to 2 use medal icons, and any other position is shown as
     * position + 1. For example, position = 14 draws the digits 1 and 5.
     */
    public void setPosition(int position) {
        drawables.clear();
        if (position == 0) {
            drawables.add(getResources().getDrawable(R.drawable.icon_rank_top_1));
        } else if (position == 1) {
            drawables.add(getResources().getDrawable(R.drawable.icon_rank_top_2));
        } else if (position == 2) {
            drawables.add(getResources().getDrawable(R.drawable.icon_rank_top_3));
        } else {

            position += 1;
            // One icon per digit; from 100 on that is three, which onDraw leaves blank.
            for (char digit : String.valueOf(position).toCharArray()) {
                drawables.add(NumberIconCache.numberDrawables[digit - '0']);
            }
        }
        AppLogger.logSize("size", position, drawables.size());
        invalidate();
    }

    /**
     * Unlike setPosition, this adds to the existing list without clearing it and always uses digit
     * icons, even for positions 0 to 2; position 0 adds the icon for 1.
     */
    public void appendNumberScaled(int position, int percent) {
        drawAtStart = true;
        scalePercent = percent;
        position += 1;
        for (char digit : String.valueOf(position).toCharArray()) {
            drawables.add(NumberIconCache.numberDrawables[digit - '0']);
        }
        AppLogger.logSize("size", position, drawables.size());
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = drawables.size();
        if (size == 0) return;
        if (size == 1) {
            Drawable drawable = drawables.get(0);
            if (drawable == null) return;
            // Scales by percent in integer maths: a 40-pixel icon at 75 percent gives 40 * 75 /
            // 100 = 30 pixels. Multiplying before dividing keeps small percentages from truncating
            // to zero.
            int wd = drawable.getIntrinsicWidth() * scalePercent / MAX;
            int hi = drawable.getIntrinsicHeight() * scalePercent / MAX;
            int x = drawAtStart ? 0 : (getWidth() - wd) / 2;
            int y = (getHeight() - hi) / 2;
            drawable.setBounds(x, y, x + wd, y + hi);
            drawable.draw(canvas);
        }
        if (size == 2) {
            Drawable drawable = drawables.get(0);
            Drawable drawable1 = drawables.get(1);
            int wd = drawable.getIntrinsicWidth() * scalePercent / MAX;
            int hi = drawable.getIntrinsicHeight() * scalePercent / MAX;
            int wd1 = drawable1.getIntrinsicWidth() * scalePercent / MAX;
            int hi1 = drawable1.getIntrinsicHeight() * scalePercent / MAX;
            // Both icons are centred as one block. With a view width of 100 and icons 20 and 24
            // wide, x = (100 - 44) / 2 = 28, and the second icon starts at 48.
            int x = drawAtStart ? 0 : (getWidth() - wd - wd1) / 2;
            int y = (getHeight() - hi) / 2;
            drawable.setBounds(x, y, x + wd, y + hi);
            drawable.draw(canvas);
            y = (getHeight() - hi1) / 2;
            x += wd;
            drawable1.setBounds(x, y, x + wd1, y + hi1);
            drawable1.draw(canvas);
        }
    }
}
