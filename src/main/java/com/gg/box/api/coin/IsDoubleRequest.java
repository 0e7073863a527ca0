package com.gg.box.api.coin;

import com.gg.box.api.base.BaseRequest;

/**
 * Asks for a reward's coins to be doubled.
 */
public class IsDoubleRequest extends BaseRequest<String> {
    public IsDoubleRequest() {
        super("coin/double");
    }

    public IsDoubleRequest setUuid(String uuid) {
        params.uuid = uuid;
        return this;
    }

    public IsDoubleRequest setDoubleFlag(String flag) {
        params.isDouble = flag;
        return this;
    }
}
