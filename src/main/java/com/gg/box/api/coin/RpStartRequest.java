package com.gg.box.api.coin;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.coin.CoinInfoBean;

/**
 * Starts a red packet; returns its uuid.
 */
public class RpStartRequest extends BaseRequest<CoinInfoBean> {
    public RpStartRequest() {
        super("coin/rp_start");
    }
}
