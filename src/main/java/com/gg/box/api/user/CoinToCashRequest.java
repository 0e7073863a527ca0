/*
 * Declares the request for the "user/cash" endpoint; the coin amount and the payout type both go
 * out as strings.
 */
package com.gg.box.api.user;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.user.UserToCashResultBean;

/**
 * Turns coins into cash (type "1": Alipay); returns the amounts and the coins left.
 */
public class CoinToCashRequest extends BaseRequest<UserToCashResultBean> {
    public CoinToCashRequest() {
        super("user/cash");
    }

    public void setCoin(String coin) {
        params.coin = coin;
    }

    public void setType(String type) {
        params.type = type;
    }
}
