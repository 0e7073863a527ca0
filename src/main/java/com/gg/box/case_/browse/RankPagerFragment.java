/*
 * Sets up the ranking screen as tabbed pages. The tab titles come from the rank tab array, and the
 * presenter gets a game ranking page followed by a user ranking page.
 */
package com.gg.box.case_.browse;

import android.os.Bundle;

import com.gg.box.presenter.base.TabFragmentPresenter;
import com.gg.box.case_.fragment.TitleBarFragment;
import com.gg.gamebox.R;

public class RankPagerFragment extends TitleBarFragment<TabFragmentPresenter> {

    @Override
    protected void initPages() {
        tabArrayResId = R.array.array_rank_tab;
        RankItemGameFragment gameFragment = new RankItemGameFragment();
        // Each page gets its own Bundle holding "has_title" set to false, and the game page is
        // added first.
        Bundle args = new Bundle();
        args.putBoolean("has_title", false);
        gameFragment.setArguments(args);
        presenter.addFragment(gameFragment);
        RankItemUserFragment userFragment = new RankItemUserFragment();
        Bundle userBundle = new Bundle();
        userBundle.putBoolean("has_title", false);
        userFragment.setArguments(userBundle);
        presenter.addFragment(userFragment);
    }

    @Override
    protected int getTitleLayout() {
        return 0;
    }

    @Override
    protected String getName() {
        return "RankPagerFragment";
    }
}
