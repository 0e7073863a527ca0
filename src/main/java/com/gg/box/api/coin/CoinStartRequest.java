package com.gg.box.api.coin;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.coin.CoinInfoBean;

/**
 * Starts a game's play session; returns its uuid.
 */
public class CoinStartRequest extends BaseRequest<CoinInfoBean> {
    public CoinStartRequest() {
        super("coin/start");
    }

    public CoinStartRequest setGameId(String gameId) {
        params.gameId = gameId;
        return this;
    }
}
