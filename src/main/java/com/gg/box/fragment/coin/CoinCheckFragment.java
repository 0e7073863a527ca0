/*
 * Toolbar fragment tied to a CoinRewardPresenter; it only supplies its name and inherits
 * everything else.
 */
package com.gg.box.fragment.coin;

import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.presenter.coin.CoinRewardPresenter;

public class CoinCheckFragment extends BaseToolbarFragment<CoinRewardPresenter> {

    @Override
    protected String getName() {
        return "CoinCheckFragment";
    }

}
