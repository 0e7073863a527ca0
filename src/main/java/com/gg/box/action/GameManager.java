/*
 * Asks for storage permission before a game is played. Once it is granted, it sends the play
 * request, tells registered GameInfoListeners about the game and starts the game's download.
 * GameManager is both the listener registry and a GameInfoListener, so its own onGameInfoLoaded
 * passes the event on to each registered listener.
 */
package com.gg.box.action;

import android.Manifest;
import android.content.Context;

import com.gg.box.api.game.GamePlayRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.launcher.GameLauncher;
import com.gg.box.launcher.WebLauncher;
import com.gg.box.listener.common.PermissionCallback;
import com.gg.box.listener.game.GameInfoListener;
import com.gg.box.helper.ListenerManager;
import com.gg.gamebox.R;

public class GameManager extends ListenerManager<GameInfoListener> implements GameInfoListener {
    public static final GameManager INSTANCE = new GameManager();

    /**
     * Asks for storage read and write permission first. Only the callback's onGranted() sends the
     * play request and then begins the download.
     */
    public void requestPlayPermission(Context context, final GameInfoBean gameInfo) {
        PermissionCallback callback = new PermissionCallback() {

            @Override
            public void onGranted() {
                // Runs in this order: the play request, then the listener broadcast with the same
                // gameInfo, then the download screen.
                GamePlayRequest.launch(gameInfo);
                INSTANCE.onGameInfoLoaded(gameInfo);
                GameLauncher.launchGameDownload(context, gameInfo);
            }

            @Override
            public String getRationale() {
                return context.getString(R.string.dlg_play_game_permission);
            }

            @Override
            public String getDeniedMessage() {
                return context.getString(R.string.dlg_play_game_permission_fail);
            }
        };

        // Both storage permissions are requested together, and the rationale and denied texts come
        // from the callback's string resources.
        WebLauncher.launchPermissionRequest(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, callback);
    }

    @Override
    public void onGameInfoLoaded(final GameInfoBean gameInfo) {
        notifyListeners(mListeners, new Callback<GameInfoListener>() {
            @Override
            public void run(GameInfoListener listener) {
                // Null entries in the listener list are skipped rather than called.
                if (listener != null) {
                    listener.onGameInfoLoaded(gameInfo);
                }
            }
        });
    }

}
