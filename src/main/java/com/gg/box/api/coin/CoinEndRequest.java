package com.gg.box.api.coin;

import com.gg.box.api.base.BaseRequest;

/**
 * Ends a play session.
 */
public class CoinEndRequest extends BaseRequest<String> {
    public CoinEndRequest() {
        super("coin/end");
    }

    public CoinEndRequest setUuid(String uuid) {
        params.uuid = uuid;
        return this;
    }
}
