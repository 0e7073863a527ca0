/*
 * Shows a ranked grid of hot search keywords and reports a tapped keyword to the search listener.
 * setHotKeywords stores the list and calls markVisible, and onLoadData then inflates one numbered
 * item per keyword into the grid.
 */
package com.gg.box.case_.binding;

import android.view.View;
import android.widget.TextView;

import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.listener.text.TextCallback;
import com.gg.box.callback.search.TitleBarView;
import com.gg.box.void_.presenter.DefaultPresenter;
import com.gg.box.widget.custom.CustomGridLayout;
import com.gg.box.widget.rank.RankNoView;
import com.gg.gamebox.R;

import java.util.List;

import ken.android.view.FindView;

public class GameSearchHotFragment extends BaseToolbarFragment<DefaultPresenter>
    implements TitleBarView {

  static final int MAX = 10;
  @FindView(R.id.fragment_game_search_hot_layout_content) CustomGridLayout gridLayout;
  List<String> hotKeywords;
  private TextCallback searchListener;

  @Override protected String getName() {
    return "GameSearchHotFragment";
  }

  public void setOnSearchListener(TextCallback searchListener) {
    this.searchListener = searchListener;
  }

  public void setHotKeywords(List<String> hotKeywords) {
    this.hotKeywords = hotKeywords;
    this.markVisible();
  }

  @Override protected void onLoadData() {
    // hotKeywords must have been set through setHotKeywords before this runs. Items are appended
    // to the grid, and each rank comes from the zero-based index, so the first keyword gets
    // appendNumberScaled(0, 70).
    int size = hotKeywords.size();
    for (int i = 0; i < size; i++) {
      String keyword = hotKeywords.get(i);
      View child = mInflater.inflate(R.layout.fragment_hot_search_item, null);
      RankNoView noView = child.findViewById(R.id.fragment_hot_search_item_no);
      noView.appendNumberScaled(i, 70);
      TextView contentView = child.findViewById(R.id.fragment_hot_search_item_name);
      contentView.setText(keyword);
      child.setOnClickListener(view -> onHotKeywordClick(keyword, view));
      gridLayout.addView(child);
    }
  }

  private void onHotKeywordClick(String keyword, View view) {
    // searchListener is called without a null check, so it must be set before any item is tapped.
    searchListener.onSearch(keyword);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_game_search_hot_layout;
  }

}
