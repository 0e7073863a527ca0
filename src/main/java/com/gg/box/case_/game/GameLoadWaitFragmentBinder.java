/*
 * Fills the wait fragment's progressBar field from an inflated view, using the same id as its
 * FindView annotation. The listener and extra steps bind nothing.
 */
package com.gg.box.case_.game;

import android.view.View;
import android.widget.ProgressBar;

import com.gg.gamebox.R;

public class GameLoadWaitFragmentBinder {
    /**
     * Views are bound first, so any later step can already use the fields.
     */
    public GameLoadWaitFragmentBinder(GameLoadWaitFragment target, View view) {
        bindViews(target, view);
        bindListeners(target, view);
        bindExtras(target, view);
    }

    private void bindViews(GameLoadWaitFragment target, View view) {
        target.progressBar = (ProgressBar) view.findViewById(R.id.fragment_game_wait_load_layout_progress);
    }

    private void bindListeners(GameLoadWaitFragment target, View view) {
    }

    private void bindExtras(GameLoadWaitFragment target, View view) {
    }
}
