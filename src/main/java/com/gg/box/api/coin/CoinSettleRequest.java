package com.gg.box.api.coin;

import com.gg.box.api.base.BaseRequest;

/**
 * Pays a reward's coins to the user, once per uuid.
 */
public class CoinSettleRequest extends BaseRequest<String> {
    public CoinSettleRequest() {
        super("coin/settle");
    }

    public void setUuid(String uuid) {
        params.uuid = uuid;
    }

    public void setType(String type) {
        params.type = type;
    }
}
