/*
 * Looks up the recommendation button and the container holding the game item views by id, and
 * assigns them to the fragment's fields. The constructor also calls the listener and extra binding
 * steps, which are empty.
 */
package com.gg.box.case_.binding;

import android.view.View;

import com.gg.gamebox.R;

public class GameSearchRecommendListBinder {
  public GameSearchRecommendListBinder(GameSearchRecommendListFragment fragment, View rootView) {
    bindViews(fragment, rootView);
    bindListeners(fragment, rootView);
    bindExtras(fragment, rootView);
  }

  private void bindViews(GameSearchRecommendListFragment fragment, View rootView) {
    fragment.recommendButton = rootView.findViewById(R.id.fragment_game_search_hot_recommend_btn);
    fragment.recommendContent = rootView.findViewById(R.id.fragment_game_search_hot_recommend_content);
  }

  private void bindListeners(GameSearchRecommendListFragment fragment, View rootView) {
  }

  private void bindExtras(GameSearchRecommendListFragment fragment, View rootView) {
  }
}
