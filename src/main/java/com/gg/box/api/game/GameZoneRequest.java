/*
 * Declares the request for the "game/zone" endpoint; callers set the zone key and page number in
 * the shared params before the request is sent.
 */
package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;

/**
 * One page of the games of a zone ("hot", "boom" or another type).
 */
public class GameZoneRequest extends BaseRequest<ArrayDataBean<GameInfoBean>> {
    public GameZoneRequest() {
        super("game/zone");
    }

    public void setKey(String key) {
        params.key = key;
    }

    public void setPage(int page) {
        params.page = page;
    }
}
