/*
 * Pairs an id with a coin count; the factory returns an instance with fixed values.
 */
package com.gg.box.bean.coin;

public class UserEarnCoin {
    public String id;
    public int coin;

    public static UserEarnCoin buildUserEarnCoin() {
        UserEarnCoin coin = new UserEarnCoin();
        coin.id = "1122";
        coin.coin = 1234;
        return coin;
    }
}
