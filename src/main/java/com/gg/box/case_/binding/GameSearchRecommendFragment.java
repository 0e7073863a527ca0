/*
 * Builds the search page shown before any results: a recommended game list, the search history and
 * the hot keywords, each a child fragment in its own frame, plus a no-result text. onInit creates
 * the three children and adds them in one transaction. The presenter later calls showKeywords and
 * showGames, which fill or hide the hot and recommended frames. Keyword taps from history, from
 * the hot grid or through onItemClick all go to the single search listener set by the parent, and
 * they are dropped while it is null. The history child reports whether it has entries, and this
 * fragment shows or hides it to match.
 */
package com.gg.box.case_.binding;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.game.GameSearchHotKeywordBean;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.case_.fragment.BaseFragment;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.listener.text.DefaultTextCallback;
import com.gg.box.listener.text.TextCallback;
import com.gg.box.callback.search.GameListView;
import com.gg.box.presenter.base.BaseActivityPresenter;
import com.gg.box.void_.presenter.SearchRecommendPresenter;
import com.gg.gamebox.R;

import java.util.List;

import ken.android.view.FindView;

public class GameSearchRecommendFragment
    extends BaseToolbarFragment<SearchRecommendPresenter>
    implements GameListView {

  @FindView(R.id.fragment_game_search_recommend_none) protected TextView noResultView;
  private TextCallback searchListener;
  private GameSearchRecommendListFragment recommendListFragment;
  private GameSearchHotFragment hotFragment;

  @Override protected String getName() {
    return "GameSearchRecommendFragment";
  }

  @Override public void onItemClick(View view, int position, GameSearchHotKeywordBean model) {
    onKeywordClick(view, position, model);
  }

  @Override protected void onInit() {
    super.onInit();

    // Loading display is turned off for history and the recommended list, and the title for all
    // three. Only history is marked visible here; the other two get markVisible later, when their
    // data arrives through setHotKeywords or setGames.
    GameSearchHistoryFragment historyFragment = new GameSearchHistoryFragment();
    historyFragment.setHasTitle(false);
    historyFragment.setHasLoading(false);
    historyFragment.markVisible();
    historyFragment.setHistoryListener(new DefaultTextCallback() {
      @Override public void onSearch(String keyword) {
        if (searchListener != null) {
          searchListener.onSearch(keyword);
        }
      }

      // Called from the history child's showCursor, so the child is hidden whenever its presenter
      // reports no history.
      @Override public void setHasData(boolean hasData) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (hasData) {
          transaction.show(historyFragment);
        } else {
          transaction.hide(historyFragment);
        }
        BaseFragment.commitSafely(transaction);
      }
    });

    hotFragment = new GameSearchHotFragment();
    hotFragment.setHasTitle(false);
    hotFragment.setOnSearchListener(new TextCallback() {
      @Override public void onSearch(String keyword) {
        if (searchListener != null) {
          searchListener.onSearch(keyword);
        }
      }

      // Submissions from the hot grid are ignored; only onSearch is forwarded.
      @Override public void onSubmit(String keyword) {
      }
    });

    recommendListFragment = new GameSearchRecommendListFragment();
    recommendListFragment.setHasLoading(false);
    recommendListFragment.setHasTitle(false);

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(R.id.fragment_game_search_recommend_frame, recommendListFragment);
    transaction.add(R.id.fragment_game_search_history_frame, historyFragment);
    transaction.add(R.id.fragment_game_search_hot_frame, hotFragment);
    commitNowSafely(transaction);
  }

  @Override public void showKeywords(List<String> keywords) {
    // When isNotEmpty rejects the list, the whole hot frame is hidden; otherwise the keywords go
    // to the hot child and the frame is set visible.
    if (BaseActivityPresenter.isNotEmpty(keywords)) {
      hotFragment.setHotKeywords(keywords);
      findViewById(R.id.fragment_game_search_hot_frame).setVisibility(View.VISIBLE);
    } else {
      findViewById(R.id.fragment_game_search_hot_frame).setVisibility(View.GONE);
    }
  }

  @Override public void showGames(ResponseBean<ArrayDataBean<GameInfoBean>> response) {
    // With page data, the games go to the list child; without it, the recommended frame is hidden.
    if (BaseActivityPresenter.hasPageData(response)) {
      recommendListFragment.setGames(response.data.list);
    } else {
      findViewById(R.id.fragment_game_search_recommend_frame).setVisibility(View.GONE);
    }
  }

  public void onKeywordClick(View view, int position, GameSearchHotKeywordBean keyword) {
    if (searchListener != null) {
      // Only the keyword bean's name is passed on.
      searchListener.onSearch(keyword.name);
    }
  }

  public void setOnSearchListener(TextCallback searchListener) {
    this.searchListener = searchListener;
  }

  public void setNoResultVisible(boolean visible) {
    // The parent's onToggle calls this with true when a search found nothing.
    this.noResultView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_game_search_recommend;
  }

}
