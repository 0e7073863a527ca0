/*
 * Looks up the no-result text by id in the root view and assigns it to the fragment's noResultView
 * field. The constructor runs bindViews, bindListeners and bindExtras in order, and only the first
 * does anything.
 */
package com.gg.box.case_.binding;

import android.view.View;

import com.gg.gamebox.R;

public class GameSearchRecommendBinder {
  public GameSearchRecommendBinder(GameSearchRecommendFragment fragment, View rootView) {
    bindViews(fragment, rootView);
    bindListeners(fragment, rootView);
    bindExtras(fragment, rootView);
  }

  private void bindViews(GameSearchRecommendFragment fragment, View rootView) {
    fragment.noResultView = rootView.findViewById(R.id.fragment_game_search_recommend_none);
  }

  private void bindListeners(GameSearchRecommendFragment fragment, View rootView) {
  }

  private void bindExtras(GameSearchRecommendFragment fragment, View rootView) {
  }
}
