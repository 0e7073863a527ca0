package com.gg.box.fragment.coin;

import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.presenter.coin.CoinRewardActivity;

public class CoinCheckFragment extends BaseToolbarFragment<CoinRewardActivity> {

    @Override
    protected String getName() {
        return "CoinCheckFragment";
    }

}
