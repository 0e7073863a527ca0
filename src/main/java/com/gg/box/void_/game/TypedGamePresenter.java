/*
 * Pages through a game zone list keyed by the type string read in setBundle, so setBundle must run
 * before the first loadPage; each page's response goes to arrayCallback.
 */
package com.gg.box.void_.game;

import android.os.Bundle;

import com.gg.box.api.game.GameZoneRequest;
import com.gg.box.callback.game.GameInfoCallback;
import com.app.android.lib.byte_ui.AppLogger;

/**
 * Game list filtered by the "type" bundle value and loaded page by page.
 */
public class TypedGamePresenter extends BaseGameListPresenter<GameInfoCallback> {
    String type;

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
        type = bundle.getString("type");
        // Logs the type as read, which is null when the key is missing.
        AppLogger.log("type", type);
    }

    @Override
    protected void loadPage(int page) {
        GameZoneRequest request = new GameZoneRequest();
        request.setPage(page);
        // The bundle's type goes to setKey unchanged, even when null.
        request.setKey(type);
        executeRequest(request, arrayCallback);
    }
}
