/*
 * Copies seven values from the launching bundle into fields in setBundle and returns them through
 * plain getters. It issues no requests, so it only carries the download data for its screen.
 */
package com.gg.box.void_.game;

import android.os.Bundle;

import com.gg.box.callback.game.GameCallbackBase;
import com.gg.box.presenter.base.TitleBarPresenter;

/**
 * Holds the download target read from the launching bundle. Every field keeps its Java default
 * until setBundle runs.
 */
public class GameDownloadPresenter extends TitleBarPresenter<GameCallbackBase> {
    private String downloadUrl;
    private String channelName;
    private String packageName;
    private long fileSize;
    private int gameId;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it without
     * going through the getter.
     */
    int versionCode;
    private int screen;

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
        // getString with no default gives null when the key is absent.
        downloadUrl = bundle.getString("url");
        // A missing "file_size" key yields 0, which cannot be told apart from an empty file.
        fileSize = bundle.getLong("file_size");
        channelName = bundle.getString("channel_name");
        packageName = bundle.getString("package_name");
        // getInt with no default gives 0 for a missing "game_id" or "version_code".
        gameId = bundle.getInt("game_id");
        versionCode = bundle.getInt("version_code");
        // The "orientation" key is stored in screen and returned by getOrientation.
        screen = bundle.getInt("orientation");
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getOrientation() {
        return screen;
    }

    public int getGameId() {
        return gameId;
    }
}
