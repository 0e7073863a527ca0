package com.gg.box.api;

import com.gg.box.api.game.GameGroupRequest;
import com.gg.box.api.game.GameListRequest;
import com.gg.box.api.game.GamePlayRequest;
import com.gg.box.api.game.GameSearchRequest;
import com.gg.box.api.game.GameSortRequest;
import com.gg.box.api.game.GameZoneRequest;
import com.gg.box.api.game.HistoryRequest;
import com.gg.box.api.game.NewGamesRequest;
import com.gg.box.api.game.SearchLogRequest;
import com.gg.box.api.game.UserSortRequest;
import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;

public class GameRequestTest extends ServerTestBase {

    private static List<String> titles(List<GameInfoBean> games) {
        List<String> titles = new ArrayList<>();
        for (GameInfoBean game : games) {
            titles.add(game.title);
        }
        return titles;
    }

    @Test
    public void categoriesZonesNewGamesAndRanks() throws Exception {
        List<GameCategoryBean> groups = dataOf(new GameGroupRequest());
        assertEquals(Arrays.asList("休闲", "益智", "动作"), Arrays.asList(groups.get(0).name, groups.get(1).name, groups.get(2).name));
        GameListRequest list = new GameListRequest();
        list.setPage(1);
        list.setCategoryId(String.valueOf(groups.get(1).id));
        assertEquals(Arrays.asList("数独", "五子棋"), titles(dataOf(list).list));

        GameZoneRequest zone = new GameZoneRequest();
        zone.setKey("hot");
        zone.setPage(1);
        ArrayDataBean<GameInfoBean> hot = dataOf(zone);
        assertEquals(Arrays.asList("消消乐", "贪吃蛇", "五子棋"), titles(hot.list));
        assertEquals(1, hot.total_page);
        zone.setKey("boom");
        zone.setPage(2);
        ArrayDataBean<GameInfoBean> boomPage2 = dataOf(zone);
        assertEquals(2, boomPage2.curr_page);
        assertEquals(0, boomPage2.list.size());

        NewGamesRequest newGames = new NewGamesRequest();
        newGames.setPage(1);
        assertEquals("飞机大战", dataOf(newGames).list.get(0).title);
        assertEquals("消消乐", dataOf(new GameSortRequest()).get(0).title);
        assertEquals("玩家小明", dataOf(new UserSortRequest()).get(0).name);
    }

    @Test
    public void searchFindsByNameAndCountsKeywords() throws Exception {
        for (String keyword : new String[]{"跑酷", "数", "跑酷"}) {
            GameSearchRequest search = new GameSearchRequest();
            search.setKeyword(keyword);
            search.setPage(1);
            List<GameInfoBean> found = dataOf(search).list;
            assertEquals(1, found.size());
        }
        assertEquals(Arrays.asList("跑酷", "数"), dataOf(new SearchLogRequest()));
    }

    @Test
    public void playedGameIsInHistoryAndItsPackageDownloads() throws Exception {
        guest();
        GameListRequest list = new GameListRequest();
        list.setPage(1);
        list.setCategoryId("3");
        GameInfoBean game = dataOf(list).list.get(0);
        GamePlayRequest.launch(game);

        List<GameInfoBean> played = new ArrayList<>();
        for (int i = 0; i < 50 && played.isEmpty(); i++) {
            HistoryRequest history = new HistoryRequest();
            history.setPage(1);
            played = dataOf(history).list;
        }
        assertEquals(Arrays.asList(game.title), titles(played));

        byte[] zip;
        try (InputStream in = new URL(game.downloadUrl).openStream()) {
            zip = in.readAllBytes();
        }
        assertEquals(game.fileSize, zip.length);
        try (ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip))) {
            assertEquals("index.html", entries.getNextEntry().getName());
        }
    }
}
