/*
 * Shows search results as a game list that loads only when search is called, not through its own
 * data load. search clears the current list, shows a searching text, and asks the presenter to
 * load the new keyword. When a load finishes, the result listener is told whether the list holds
 * any games.
 */
package com.gg.box.case_.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.case_.game.GameListFragment;
import com.gg.box.listener.text.BooleanListener;
import com.gg.box.callback.search.SearchResultView;
import com.gg.box.void_.presenter.SearchResultPresenter;
import com.qq.e.R;

public class GameSearchResultFragment extends GameListFragment<SearchResultPresenter>
    implements SearchResultView {

  private String currentKeyword;
  private BooleanListener resultListener;

  @Override protected String getName() {
    return "GameSearchResultFragment";
  }

  @Override protected void setupViews(LayoutInflater inflater, View content) {
    super.setupViews(inflater, content);
    loadingLayout.setBackgroundColor(getResources().getColor(R.color.color_common_white));
  }

  /**
   * Left empty so that nothing loads before a keyword is given through search.
   */
  @Override protected void onLoadData() {
  }

  public void search(String keyword) {
    data.clear();
    adapter.notifyDataSetChanged();
    showEmptyText(getResources().getString(com.gg.gamebox.R.string.data_search_ing));

    this.currentKeyword = keyword;
    presenter.setKeyword(currentKeyword);
    presenter.onLoadData();
  }

  @Override public void onLoadFinished(ResponseBean<ArrayDataBean<GameInfoBean>> bean) {
    super.onLoadFinished(bean);
    showContent();
    if (resultListener != null) {
      // data is tested after super.onLoadFinished has handled the response, and the listener is
      // told true when the list is not empty.
      resultListener.onToggle(!data.isEmpty());
    }
  }

  public void setResultListener(BooleanListener resultListener) {
    this.resultListener = resultListener;
  }

}
