/*
 * Fills the splash fragment's jumpText and mIconView fields from an inflated view by id, matching
 * the ids in their FindView annotations. The listener and extra steps are empty, so these two view
 * fields are the only thing it sets.
 */
package com.gg.box.case_.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.gamebox.R;

public class InitFragmentBinder {
    public InitFragmentBinder(InitFragment target, View view) {
        bindViews(target, view);
        bindListeners(target, view);
        bindExtras(target, view);
    }

    private void bindViews(InitFragment binder, View view) {
        binder.jumpText = (TextView) view.findViewById(R.id.fragment_init_jump);
        binder.mIconView = (ImageView) view.findViewById(R.id.fragment_init_bm);
    }

    private void bindListeners(InitFragment target, View view) {
    }

    private void bindExtras(InitFragment target, View view) {
    }
}
