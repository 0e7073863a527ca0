/*
 * Holds a uuid and a coin count, bound to the JSON keys uuid and coin.
 */
package com.gg.box.bean.coin;

import com.alibaba.fastjson.annotation.JSONField;

public class CoinInfoBean {
    @JSONField(name = "uuid")
    public String uuid;
    @JSONField(name = "coin")
    public int coin;
}
