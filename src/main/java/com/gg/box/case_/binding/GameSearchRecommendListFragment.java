/*
 * Shows recommended games in the fixed set of item views already present in the layout's
 * container. setGames stores the list and calls markVisible, and onLoadData fills the items from
 * it. Tapping an item asks GameManager for permission to play that game.
 */
package com.gg.box.case_.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.android.lib.byte_ui.ImageLoader;
import com.gg.box.action.GameManager;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.void_.presenter.FragmentPresenter;
import com.gg.gamebox.R;

import java.util.List;

import ken.android.view.FindView;

public class GameSearchRecommendListFragment extends BaseToolbarFragment<FragmentPresenter> {

  @FindView(R.id.fragment_game_search_hot_recommend_content) ViewGroup recommendContent;
  @FindView(R.id.fragment_game_search_hot_recommend_btn) View recommendButton;

  /**
   * The list passed to setGames is kept and read as it is, so it must be non-null by the time
   * onLoadData runs.
   */
  private List<GameInfoBean> games;

  @Override protected void onLoadData() {
    bindGameItems();
  }

  public void setGames(List<GameInfoBean> games) {
    this.games = games;
    markVisible();
  }

  private void bindGameItems() {
    // Fill as many item views as there are games; the remaining views are hidden
    int len = games.size();
    int childCount = recommendContent.getChildCount();
    // index is first the number of items to fill, then the first slot to hide. With 6 views and 4
    // games, views 0 to 3 show games and views 4 and 5 are hidden; with 10 games, only the first 6
    // are shown.
    int index = Math.min(childCount, len);

    for (int i = 0; i < index; i++) {
      View childView = recommendContent.getChildAt(i);
      childView.setVisibility(View.VISIBLE);
      childView.setClickable(true);
      GameInfoBean item = games.get(i);
      ImageView iconView = childView.findViewById(R.id.fragment_home_item_user_play_item_icon);
      TextView nameView = childView.findViewById(R.id.fragment_home_item_user_play_item_name);

      // The icon loads into the item's image view, with defaultGameIcon set on the request.
      new ImageLoader.RequestBuilder()
                 .context(activity)
                 .model(item.icon)
                 .into(iconView)
                 .defaultGameIcon()
                 .build();
      nameView.setText(item.title);
      childView.setOnClickListener(view -> onGameClick(item, view));
    }

    while (index < childCount) {
      View childView = recommendContent.getChildAt(index);
      // INVISIBLE rather than GONE keeps the space of empty slots, so the filled items stay where
      // they are in the container.
      childView.setVisibility(View.INVISIBLE);
      // Hidden slots are also made unclickable, since they may still hold a click listener from an
      // earlier list.
      childView.setClickable(false);
      index++;
    }
  }

  private void onGameClick(GameInfoBean model, View view) {
    GameManager.INSTANCE.requestPlayPermission(getContext(), model);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_game_search_hot_recommend;
  }

  @Override protected String getName() {
    return "GameSearchRecommendListFragment";
  }

}
