/*
 * Runs the game search screen: an input bar, plus two child fragments stacked in one frame, a
 * recommendation page and a result list that starts hidden. Keywords come from the keyboard
 * action, the options menu, the input bar's listener or the recommendation page, and each ends in
 * onSubmit. For a non-empty keyword, onSubmit saves it to history, starts the search and shows the
 * result list; for an empty one it hides the list. The result fragment reports through onToggle
 * whether anything was found, which shows either the results or the recommendation page's
 * no-result text. Back first clears a non-empty query before leaving the press to the activity.
 */
package com.gg.box.case_.binding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.app.android.lib.byte_ui.InputMethodHelper;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.history.dao.HistoryDao;
import com.gg.box.callback.search.TabView;
import com.gg.box.void_.presenter.LifecyclePresenter;
import com.gg.box.widget.actionbar.ActionBarInputView;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class GameSearchFragment extends BaseToolbarFragment<LifecyclePresenter>
    implements TabView {

  @FindView(R.id.actionbar_input_layout) ActionBarInputView inputView;
  private String currentKeyword;
  private GameSearchRecommendFragment recommendFragment;
  private GameSearchResultFragment resultFragment;

  @Override protected String getName() {
    return "GameSearchFragment";
  }

  @Override protected void setupViews(LayoutInflater inflater, View content) {
    super.setupViews(inflater, content);

    inputView.setImeActionLabel(getString(R.string.text_search),
        EditorInfo.IME_ACTION_SEARCH);
    // Every editor action is taken as a search, whatever its actionId, and the helper below
    // returns true to mark it handled.
    inputView.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId,
        event));
    inputView.setOnSearchListener(this);
  }

  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    onSubmit(v.getText().toString());
    return true;
  }

  @Override protected void onInit() {
    super.onInit();
    mContentView.setBackgroundResource(com.qq.e.R.color.color_common_white);

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

    recommendFragment = new GameSearchRecommendFragment();
    recommendFragment.setHasTitle(false);
    recommendFragment.setOnSearchListener(this);
    recommendFragment.markVisible();

    // Both children share one frame; the result list is added after the recommendation page and
    // hidden in the same transaction, so only the recommendation page shows until a keyword is
    // submitted.
    transaction.add(R.id.layout_frame, recommendFragment);

    resultFragment = new GameSearchResultFragment();
    resultFragment.setHasTitle(false);
    resultFragment.setResultListener(this);
    resultFragment.markVisible();
    transaction.add(R.id.layout_frame, resultFragment);
    transaction.hide(resultFragment);

    commitSafely(transaction);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    onSubmit(inputView.getText().toString());
    return true;
  }

  @Override public void onSearch(String keyword) {
    // Keywords picked on the recommendation page first call presenter.onHide, then take the same
    // onSubmit path as typed ones.
    presenter.onHide();
    onSubmit(keyword);
  }

  @Override public void onSubmit(String keyword) {
    // Repeating the current keyword does nothing, so the same search is not run or saved twice. An
    // empty one always runs, so it clears text typed since. A null keyword throws here.
    if (keyword.equals(this.currentKeyword) && !keyword.isEmpty()) {
      return;
    }

    this.currentKeyword = keyword;

    // Writing the keyword back keeps the input bar in step with searches started from history or
    // hot keywords, and the cursor is placed at its end.
    inputView.setText(keyword);
    inputView.setSelection(keyword.length());

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    if (TextUtils.isEmpty(keyword)) {
      transaction.hide(resultFragment);
    } else {
      // For a non-empty keyword, the keyboard is closed, the keyword is stored under the "game"
      // history type, and the search is started before the result list is shown in this
      // transaction.
      InputMethodHelper.INSTANCE.hideSoftInputFromActivity(activity);
      HistoryDao.insertHistory(activity, keyword, "game");
      presenter.onShow();
      resultFragment.search(keyword);
      transaction.show(resultFragment);
    }
    commitSafely(transaction);
  }

  @Override public void onToggle(boolean hasData) {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // The recommendation page's no-result text shows exactly when the search found nothing, and in
    // that case the result list is hidden so the page beneath it can be seen.
    recommendFragment.setNoResultVisible(!hasData);
    if (!hasData) {
      transaction.hide(resultFragment);
    } else {
      transaction.show(resultFragment);
    }
    commitSafely(transaction);
  }

  @Override protected void finishActivity() {
    // Closing is routed through the activity's back handling instead of finishing the activity
    // directly.
    activity.onBackPressed();
  }

  @Override public boolean onBackPressed() {
    String currentText = inputView.getText().toString();
    // With text in the input, back clears the search through an empty submit and is consumed; with
    // an empty input it returns false and is left to the caller.
    if (!TextUtils.isEmpty(currentText)) {
      onSubmit("");
      return true;
    }

    return false;
  }

  @Override protected int getTitleLayout() {
    return 0;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_game_search_layout;
  }

}
