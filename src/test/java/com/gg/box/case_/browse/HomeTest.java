/*
 * Loads the home tab against a test server whose catalogue is enlarged to eighteen games, so the
 * new-games list takes a first page of ten and a second of eight. The main test checks the played,
 * hot and today's headers and paging by scrolling to the end. It also checks a pull-to-refresh
 * that reloads page one and the played header, and the intents started by the header links and the
 * search box. child, names and titles are shared helpers that the other screen tests import. A
 * second test points requests at an unreachable address to get the failure notice, then restores
 * the address and retries.
 */
package com.gg.box.case_.browse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gg.box.AppHost;
import com.gg.box.api.ServerTestBase;
import com.gg.box.api.base.BaseRequest;
import com.gg.box.api.game.GamePlayRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.case_.binding.GameSearchFragment;
import com.gg.box.case_.game.GameAreaFragment;
import com.gg.box.fragment.user.UserPlayGameHistoryFragment;
import com.gg.box.launcher.MainLauncher;
import com.gg.gamebox.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: played, hot and today's headers over the new games, paged; pull to refresh; the
 * header links.
 */
public class HomeTest extends ServerTestBase {
    private final AppHost host = new AppHost();

    /** The catalogue with 12 more games, so that the new games take two pages. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Reads the stock catalogue from the project's stubs folder.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/catalogue.json").toPath()), StandardCharsets.UTF_8));
        JSONArray games = data.getJSONArray("games");
        for (int id = 7; id <= 18; id++) {
            // Each clone copies game index 5, the sixth entry, with only id and name changed, so
            // the clones differ only in these.
            JSONObject game = (JSONObject) games.getJSONObject(5).clone();
            game.put("game_id", id);
            game.put("name", "新游" + id);
            games.add(game);
        }
        // A temp file leaves the stock catalogue untouched, and deleteOnExit removes it when the
        // JVM exits.
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        // Replaces the base class's server for every test in this class.
        server = new ApiServer(0, file);
    }

    /**
     * Returns the first child fragment of the requested class. If there is none, the
     * AssertionError names the missing class in the test report.
     */
    public static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The names shown in the visible slots of a header section. */
    static List<String> names(View root, int content, int name) {
        List<String> list = new ArrayList<>();
        ViewGroup slots = root.findViewById(content);
        for (int i = 0; i < slots.getChildCount(); i++) {
            // Slots left without a game are hidden, so only the visible ones are read.
            if (slots.getChildAt(i).getVisibility() == View.VISIBLE) {
                list.add(((TextView) slots.getChildAt(i).findViewById(name)).getText().toString());
            }
        }
        return list;
    }

    public static List<String> titles(List<GameInfoBean> games) {
        List<String> list = new ArrayList<>();
        for (GameInfoBean game : games) {
            list.add(game.title);
        }
        return list;
    }

    /**
     * Reports a play of gameId, and the sleep gives the request time to reach the server before
     * the next load asks for played games.
     */
    private void play(int gameId) throws InterruptedException {
        GameInfoBean game = new GameInfoBean();
        game.gameId = gameId;
        GamePlayRequest.launch(game);
        Thread.sleep(200);
    }

    @Test
    public void headersThenNewGamesPagedRefreshedAndLinked() throws Exception {
        guest();
        play(5);
        MainLauncher.launchMainTab(RuntimeEnvironment.getApplication(), 0);
        host.run(100);
        HomeFragment home = child(host.fragment(), HomeFragment.class);
        // Ten is one page of new games.
        host.until(() -> home.getData().size() == 10);
        View header = child(home, HomeHeaderFragment.class).getView();
        assertEquals(Arrays.asList("极速跑酷"), names(header, R.id.fragment_home_item_user_play_content, R.id.fragment_home_item_user_play_item_name));
        assertEquals(Arrays.asList("消消乐", "贪吃蛇", "五子棋"), names(header, R.id.fragment_home_item_hot_recommend_content, R.id.fragment_home_item_user_play_item_name));
        assertEquals(Arrays.asList("消消乐", "极速跑酷", "数独"), names(header, R.id.fragment_home_item_today_hot_content, R.id.fragment_home_item_today_hot_item_name));
        assertEquals(10, home.getData().size());
        // Newest first: "新游18", the last clone added, heads the list.
        assertEquals("新游18", home.getData().get(0).title);

        RecyclerView list = home.getView().findViewById(R.id.layout_recycleview);
        // Scrolling to the last item triggers the next page load: 10 + 8 = 18 games, with the
        // stock "消消乐" last.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.until(() -> home.getData().size() == 18);
        assertEquals(18, home.getData().size());
        assertEquals("消消乐", home.getData().get(17).title);

        play(3);
        list.scrollToPosition(0);
        // Refresh reloads only the first page, so the list goes back to 10, and the played header
        // now shows game 3 ahead of game 5.
        home.onRefresh();
        host.until(() -> home.getData().size() == 10);
        assertEquals(Arrays.asList("数独", "极速跑酷"), names(header, R.id.fragment_home_item_user_play_content, R.id.fragment_home_item_user_play_item_name));
        assertEquals(10, home.getData().size());

        header.findViewById(R.id.fragment_home_item_user_play_title).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserPlayGameHistoryFragment.class.getName(), next.getStringExtra("f_class"));
        header.findViewById(R.id.fragment_home_item_today_hot_title).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameAreaFragment.class.getName(), next.getStringExtra("f_class"));
        assertEquals("boom", next.getStringExtra("type"));
        assertEquals("今日爆款", next.getStringExtra("f_title"));
        home.getView().findViewById(R.id.fragment_home_search).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameSearchFragment.class.getName(), next.getStringExtra("f_class"));
    }

    @Test
    public void aFailedLoadShowsRetryThatLoadsAgain() throws Exception {
        guest();
        String url = BaseRequest.baseUrl;
        // Port 9 on localhost is expected to refuse the connection, so the load fails.
        BaseRequest.baseUrl = "http://127.0.0.1:9/";
        MainLauncher.launchMainTab(RuntimeEnvironment.getApplication(), 0);
        host.run(100);
        HomeFragment home = child(host.fragment(), HomeFragment.class);
        TextView notice = home.getView().findViewById(R.id.layout_loading_notice);
        // The notice becomes clickable only in its failed state, which is what the wait keys on.
        host.until(() -> notice.isClickable());
        assertEquals(home.getString(R.string.data_fail), notice.getText().toString());

        BaseRequest.baseUrl = url;
        // The click retries with the restored address; success hides the notice and fills the
        // headers.
        notice.performClick();
        host.until(() -> home.getData().size() == 10);
        assertEquals(View.INVISIBLE, notice.getVisibility());
        assertEquals(Arrays.asList("消消乐", "贪吃蛇", "五子棋"), names(child(home, HomeHeaderFragment.class).getView(),
                R.id.fragment_home_item_hot_recommend_content, R.id.fragment_home_item_user_play_item_name));
    }
}
