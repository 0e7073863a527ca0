/*
 * Looks up the search input bar by id in the root view and assigns it to the fragment's inputView
 * field. The listener and extra binding steps that the constructor also calls are empty.
 */
package com.gg.box.case_.binding;

import android.view.View;

import com.gg.gamebox.R;

public class GameSearchBinder {
  public GameSearchBinder(GameSearchFragment fragment, View rootView) {
    bindViews(fragment, rootView);
    bindListeners(fragment, rootView);
    bindExtras(fragment, rootView);
  }

  private void bindViews(GameSearchFragment fragment, View rootView) {
    fragment.inputView = rootView.findViewById(R.id.actionbar_input_layout);
  }

  private void bindListeners(GameSearchFragment fragment, View rootView) {
  }

  private void bindExtras(GameSearchFragment fragment, View rootView) {
  }
}
