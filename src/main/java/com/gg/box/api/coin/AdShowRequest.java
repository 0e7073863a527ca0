package com.gg.box.api.coin;

import com.gg.box.api.base.BaseRequest;

/**
 * Reports an ad shown during a play session.
 */
public class AdShowRequest extends BaseRequest<String> {
    public AdShowRequest() {
        super("coin/ad_show");
    }

    public AdShowRequest setUuid(String uuid) {
        params.uuid = uuid;
        return this;
    }

    public AdShowRequest setAdId(String adId) {
        params.adShow = adId;
        return this;
    }
}
