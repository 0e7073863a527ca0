package com.gg.box.api;

import com.gg.box.api.coin.AdShowRequest;
import com.gg.box.api.coin.CoinCheckRequest;
import com.gg.box.api.coin.CoinEndRequest;
import com.gg.box.api.coin.CoinSettleRequest;
import com.gg.box.api.coin.CoinStartRequest;
import com.gg.box.api.coin.IsDoubleRequest;
import com.gg.box.api.coin.RpStartRequest;
import com.gg.box.api.coin.VideoDoneRequest;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.bean.coin.CoinInfoBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CoinRequestTest extends ServerTestBase {

    private static CoinSettleRequest settle(String uuid, String type) {
        CoinSettleRequest request = new CoinSettleRequest();
        request.setUuid(uuid);
        request.setType(type);
        return request;
    }

    @Test
    public void redPacketDoublesAfterTheVideoAndPaysOnce() throws Exception {
        guest();
        CoinInfoBean packet = dataOf(new RpStartRequest());
        assertEquals(30, dataOf(new CoinCheckRequest().setUuid(packet.uuid).setType("4")).coin);
        assertEquals("看完视频才能翻倍", errorOf(new IsDoubleRequest().setUuid(packet.uuid).setDoubleFlag("1")));

        dataOf(new VideoDoneRequest().setUuid(packet.uuid).setRewardFlag("1").setType("4"));
        dataOf(new IsDoubleRequest().setUuid(packet.uuid).setDoubleFlag("1"));
        assertEquals("60", dataOf(settle(packet.uuid, "4")));
        assertEquals("金币已领取", errorOf(settle(packet.uuid, "4")));
        assertEquals(0, dataOf(new CoinCheckRequest().setUuid(packet.uuid).setType("4")).coin);
        assertEquals(60, dataOf(new UserInfoRequest()).totalScore);
    }

    @Test
    public void gameSessionPaysItsCoinsOnExit() throws Exception {
        guest();
        CoinInfoBean session = dataOf(new CoinStartRequest().setCoinId("2"));
        dataOf(new AdShowRequest().setUuid(session.uuid).setAdId("1"));
        dataOf(new CoinEndRequest().setUuid(session.uuid));
        assertEquals("50", dataOf(settle(session.uuid, "2")));
        assertEquals(50, dataOf(new UserInfoRequest()).today_coin);
    }
}
