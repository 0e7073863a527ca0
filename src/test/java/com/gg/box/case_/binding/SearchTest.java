/*
 * Exercises the game search screen end to end. Searches sent straight to the test server seed its
 * hot keywords, and history rows are written through HistoryDao. The screen is then opened and
 * driven through a hot-keyword search, a search with no result, back presses and clearing the
 * history. texts flattens the visible text of a view tree so that whole sections compare as lists,
 * and find locates the first view of a class in a tree. A last test checks the history layout by
 * itself for its eight-entry cap.
 */
package com.gg.box.case_.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gg.box.AppHost;
import com.gg.box.api.ServerTestBase;
import com.gg.box.api.game.GameSearchRequest;
import com.gg.box.history.dao.HistoryDao;
import com.gg.box.launcher.GameLauncher;
import com.gg.box.widget.search.GameSearchHistoryContentLayout;
import com.gg.box.widget.search.SearchDelView;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.gg.box.case_.browse.HomeTest.child;
import static com.gg.box.case_.browse.HomeTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The search page: recommended games, the server's hot keywords and the last eight searches;
 * a keyword is kept in the history and its games are shown, or the no-result notice.
 */
public class SearchTest extends ServerTestBase {
    /**
     * Hosts the launched activity and steps its looper: run waits for a time, and until waits for
     * a condition.
     */
    private final AppHost host = new AppHost();

    /** The texts of the visible TextViews under view, top down. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view is skipped with all its children, so hidden sections add
        // nothing to the list.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Searches depth-first in child order, checking the view itself first; null means no match
     * anywhere in the tree.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void startPageThenResultsNoResultAndHistory() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // "跑酷" is searched twice and "数" once, so the server ranks "跑酷" ahead as a hot keyword.
        for (String keyword : new String[]{"跑酷", "数", "跑酷"}) {
            GameSearchRequest search = new GameSearchRequest();
            search.setKeyword(keyword);
            search.setPage(1);
            dataOf(search);
        }
        for (int i = 1; i <= 9; i++) {
            HistoryDao.insertHistory(app, "词" + i, HistoryDao.GAME_TYPE);
            // The short sleep keeps each insert's time distinct, so the newest-first order of the
            // nine entries is fixed.
            Thread.sleep(2);
        }
        GameLauncher.launchSearch(app);
        host.run(100);
        GameSearchFragment search = (GameSearchFragment) host.fragment();
        GameSearchRecommendFragment start = child(search, GameSearchRecommendFragment.class);
        GameSearchResultFragment results = child(search, GameSearchResultFragment.class);
        View history = child(start, GameSearchHistoryFragment.class).getView();
        // The hot keywords come from the server, so the test waits for "数" before reading any
        // section.
        host.until(() -> texts(start.getView()).contains("数"));
        // There are nine entries and a cap of eight: "词9" down to "词2" show, and the oldest, "词1",
        // is left out.
        assertEquals(Arrays.asList("词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2"),
                texts(history.findViewById(R.id.fragment_game_search_history_content)));
        // The first text in the hot frame is not a keyword, hence the sublist starting at 1.
        assertEquals(Arrays.asList("跑酷", "数"), texts(start.getView().findViewById(R.id.fragment_game_search_hot_frame)).subList(1, 3));
        assertEquals(Arrays.asList("消消乐", "贪吃蛇", "五子棋"),
                texts(start.getView().findViewById(R.id.fragment_game_search_hot_recommend_content)));

        ((ViewGroup) start.getView().findViewById(R.id.fragment_game_search_hot_layout_content)).getChildAt(0).performClick();
        // Tapping the first hot keyword must fill the input, run the search and put the word at
        // the head of the history.
        host.until(() -> results.getData().size() == 1);
        assertEquals(Arrays.asList("极速跑酷"), titles(results.getData()));
        assertFalse(results.isHidden());
        assertEquals("跑酷", search.inputView.getText().toString());
        assertEquals("跑酷", texts(history.findViewById(R.id.fragment_game_search_history_content)).get(0));

        search.inputView.setText("没有这个");
        // Submits through the keyboard's search action, as a user would.
        search.inputView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.until(() -> results.isHidden());
        assertEquals(View.VISIBLE, start.getView().findViewById(R.id.fragment_game_search_recommend_none).getVisibility());

        // With text in the input, back clears it and returns to the start page instead of closing
        // the activity.
        host.current().onBackPressed();
        host.run(300);
        assertFalse(host.current().isFinishing());
        assertEquals("", search.inputView.getText().toString());
        assertEquals("没有这个", texts(history.findViewById(R.id.fragment_game_search_history_content)).get(0));

        // The delete control hides the whole history section and confirms with a toast; back with
        // an empty input then closes the screen.
        find(history, SearchDelView.class).performClick();
        host.run(300);
        assertTrue(child(start, GameSearchHistoryFragment.class).isHidden());
        assertEquals(app.getString(R.string.toast_search_history_del), ShadowToast.getTextOfLatestToast());
        host.current().onBackPressed();
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void backClearsTextTypedAfterAClearedSearch() {
        GameLauncher.launchSearch(RuntimeEnvironment.getApplication());
        host.run(100);
        GameSearchFragment search = (GameSearchFragment) host.fragment();
        // Runs twice, so that text typed after a clear is cleared again by the next back.
        for (int i = 0; i < 2; i++) {
            search.inputView.setText("跑");
            host.current().onBackPressed();
            assertEquals("", search.inputView.getText().toString());
        }
        host.current().onBackPressed();
        assertTrue(host.current().isFinishing());
    }

    private static List<String> words(int count) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            words.add("词" + i);
        }
        return words;
    }

    @Test
    public void aLongerHistoryShowsItsFirstEightEntries() {
        GameSearchHistoryContentLayout layout = new GameSearchHistoryContentLayout(RuntimeEnvironment.getApplication(), null);
        // The second call must replace the first list, not add to it, and only its first eight
        // words, "词0" to "词7", appear.
        layout.setHistory(words(10), (view, position, word) -> { });
        layout.setHistory(words(12), (view, position, word) -> { });
        assertEquals(words(8), texts(layout));
    }
}
