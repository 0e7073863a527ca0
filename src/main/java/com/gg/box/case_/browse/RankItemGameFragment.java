/*
 * A GameListFragment driven by GameRankPresenter whose only change is the adapter: GameRankAdapter
 * draws the rows and reports item clicks back to this fragment.
 */
package com.gg.box.case_.browse;

import com.gg.box.rank.GameRankAdapter;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.void_.list.GameRankPresenter;
import com.gg.box.case_.game.GameListFragment;
import com.gg.box.callback.home.GameCallback;
import com.gg.box.widget.recycler.ListAdapter;

public class RankItemGameFragment extends GameListFragment<GameRankPresenter>
        implements GameCallback {

    ////////////////////////////////////////////////////////////////////////////
    //---------------------------------- RecyclerView --------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected ListAdapter<GameInfoBean> createAdapter() {
        // The value setItemClickListener returns is used directly as the adapter, with this
        // fragment as its click listener.
        return new GameRankAdapter().setItemClickListener(this);
    }

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Utils --------------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected String getName() {
        return "RankItemGameFragment";
    }
}
