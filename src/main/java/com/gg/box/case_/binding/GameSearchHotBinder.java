/*
 * Looks up the hot keyword grid by id in the root view and assigns it to the fragment's gridLayout
 * field. The constructor then calls the listener and extra binding steps, which are both empty.
 */
package com.gg.box.case_.binding;

import android.view.View;

import com.gg.gamebox.R;

public class GameSearchHotBinder {
  public GameSearchHotBinder(GameSearchHotFragment fragment, View rootView) {
    bindViews(fragment, rootView);
    bindListeners(fragment, rootView);
    bindExtras(fragment, rootView);
  }

  private void bindViews(GameSearchHotFragment fragment, View rootView) {
    fragment.gridLayout = rootView.findViewById(R.id.fragment_game_search_hot_layout_content);
  }

  private void bindListeners(GameSearchHotFragment fragment, View rootView) {
  }

  private void bindExtras(GameSearchHotFragment fragment, View rootView) {
  }
}
