/*
 * A CustomToolbar subclass that takes the toolbar id again and keeps the inherited status bar
 * padding unchanged.
 */
package com.gg.box.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import com.gg.gamebox.R;

public class NoneBarLayout extends CustomToolbar {


    public NoneBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.toolbar);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }


}
