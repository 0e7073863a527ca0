/*
 * Shows up to eight stored search keywords from a cursor and passes a tapped keyword to the
 * history listener. showCursor reads the keywords and sets the history section to visible or gone.
 * It also tells the listener whether there is data, so the parent fragment can show or hide this
 * whole fragment.
 */
package com.gg.box.case_.binding;

import android.database.Cursor;
import android.view.View;

import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.listener.text.DefaultTextCallback;
import com.gg.box.history.dao.HistoryDao;
import com.gg.box.callback.search.CursorView;
import com.gg.box.void_.presenter.CursorPresenter;
import com.gg.box.widget.search.GameSearchHistoryContentLayout;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GameSearchHistoryFragment extends BaseToolbarFragment<CursorPresenter>
    implements CursorView {

  @FindView(R.id.fragment_game_search_history) protected View historyView;
  @FindView(R.id.fragment_game_search_history_content)
  protected GameSearchHistoryContentLayout historyContent;
  private List<String> keywords = new ArrayList<>();
  private DefaultTextCallback historyListener;

  @Override protected String getName() {
    return "GameSearchHistoryFragment";
  }

  @Override public void showCursor(Cursor cursor) {
    cursor.moveToFirst();
    // hasData comes from the presenter, not from counting this cursor, and it decides both the
    // listener call and the section's visibility.
    boolean hasData = presenter.hasData();
    if (historyListener != null) {
      historyListener.setHasData(hasData);
    }

    historyView.setVisibility(hasData ? View.VISIBLE : View.GONE);
    // Cleared on every call, even when there is no data, so keywords from an earlier cursor are
    // not carried over.
    keywords.clear();
    if (hasData) {
      int count = cursor.getCount();
      // At most eight rows are read: a cursor with 12 rows fills keywords from rows 0 to 7.
      count = Math.min(count, 8);
      for (int i = 0; i < count; i++) {
        cursor.moveToPosition(i);
        String keyword = HistoryDao.getContent(cursor);
        keywords.add(keyword);
      }

      // Each tap goes to onHistoryItemClick, which drops it while no listener is set.
      historyContent.setHistory(keywords, (view, position, keyword) -> {
        onHistoryItemClick(view, position, keyword);
      });
    }
  }

  private void onHistoryItemClick(View view, int position, String keyword) {
    if (historyListener != null) {
      historyListener.onSearch(keyword);
    }
  }

  public void setHistoryListener(DefaultTextCallback historyListener) {
    this.historyListener = historyListener;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_game_search_history;
  }

}
