package com.gg.box.api.coin;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.coin.CoinInfoBean;

/**
 * The coins a reward (uuid, coin type) still offers.
 */
public class CoinCheckRequest extends BaseRequest<CoinInfoBean> {
    public CoinCheckRequest() {
        super("coin/check");
    }

    public CoinCheckRequest setUuid(String uuid) {
        params.uuid = uuid;
        return this;
    }

    public CoinCheckRequest setType(String type) {
        params.type = type;
        return this;
    }
}
