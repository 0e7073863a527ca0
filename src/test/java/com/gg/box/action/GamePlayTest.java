/*
 * Follows a tapped game from the permission request, through the loading screen that downloads it,
 * to the WebView that plays it from a local HTTP server. It also checks that the server no longer
 * returns the game once the screen is closed. A broken download URL must instead show a toast and
 * close the loading screen. Screens are opened one by one from the intents the app queues, as
 * PlayTestBase does.
 */
package com.gg.box.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.gg.box.api.game.HistoryRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.case_.game.GameLoadWaitFragment;
import com.gg.box.case_.game.GameWebViewFragment;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GamePlayTest extends PlayTestBase {

    /**
     * Reads the whole body as one string, because the \A delimiter matches only at the start of
     * the input. A refused connection surfaces as IOException.
     */
    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /**
     * Storage permissions are granted first, so requestPlayPermission does not stop at a
     * permission prompt. The first started intent is opened as is. The second must carry the
     * loading-wait fragment in its f_class extra, and it is opened and returned.
     */
    private static Activity tapGame(GameInfoBean game) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), Activity.class)).get();
        GameManager.INSTANCE.requestPlayPermission(home, game);
        open(awaitStarted());
        Intent wait = awaitStarted();
        assertEquals(GameLoadWaitFragment.class.getName(), wait.getStringExtra("f_class"));
        return open(wait).get();
    }

    @Test
    public void tappedGameIsDownloadedServedOnLoopbackAndStopsOnBack() throws Exception {
        // Takes a port that is free now and makes it the process id, because the game URL below
        // uses the pid as its port.
        try (ServerSocket free = new ServerSocket(0)) {
            ShadowProcess.setPid(free.getLocalPort());
        }
        GameInfoBean game = hotGame();
        Activity wait = tapGame(game);
        Intent web = awaitStarted();
        assertEquals(GameWebViewFragment.class.getName(), web.getStringExtra("f_class"));
        ProgressBar progress = wait.findViewById(R.id.fragment_game_wait_load_layout_progress);
        // By the time the WebView screen is requested, the loading progress bar must be full.
        assertEquals(progress.getMax(), progress.getProgress());
        String url = "http://localhost:" + Process.myPid() + "/index.html";
        // Playing must also have been recorded: the first page of the history starts with this
        // game.
        HistoryRequest history = new HistoryRequest();
        history.setPage(1);
        assertEquals(game.gameId, dataOf(history).list.get(0).gameId);

        ActivityController<Activity> play = open(web);
        WebView webView = play.get().findViewById(R.id.layout_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        // The page must be reachable over plain HTTP from outside the app and contain the game's
        // title.
        assertTrue(get(url).contains(game.title));
        await(() -> redPacket(play.get()) != null);

        // Back must finish the screen. After the destroy, the URL must either refuse the
        // connection, which is the accepted IOException, or stop returning the game.
        play.get().onBackPressed();
        assertTrue(play.get().isFinishing());
        play.pause().stop().destroy();
        try {
            assertFalse("still served after the game closed", get(url).contains(game.title));
        } catch (IOException expected) {
        }
    }

    @Test
    public void failedDownloadToastsAndCloses() throws Exception {
        GameInfoBean game = hotGame();
        // Keeps the host and path but asks the server for a file it does not have, so the download
        // fails.
        game.downloadUrl = game.downloadUrl.replace(".zip", "-missing.zip");
        Activity wait = tapGame(game);
        await(wait::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_open_game_fail), ShadowToast.getTextOfLatestToast());
    }
}
