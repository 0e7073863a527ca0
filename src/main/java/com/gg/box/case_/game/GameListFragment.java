/*
 * Base for pull-to-refresh game lists: each list shows GameInfoBean rows through a GameAdapter and
 * uses the shared pull-recycler layout, while subclasses pick the presenter that loads the data.
 */
package com.gg.box.case_.game;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.callback.game.GameInfoResultCallback;
import com.gg.box.case_.fragment.PullRecyclerFragment;
import com.gg.box.adapter.game.GameAdapter;
import com.gg.box.void_.game.BaseGameListPresenter;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

public abstract class GameListFragment<Presenter extends BaseGameListPresenter> extends PullRecyclerFragment<Presenter, GameInfoBean> implements GameInfoResultCallback {

    @Override
    protected ListAdapter<GameInfoBean> createAdapter() {
        return new GameAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycleview_pull;
    }

    @Override
    protected int getRefreshViewId() {
        // The refresh view id must exist inside the layout returned above, or the base class
        // cannot find the pull-to-refresh container.
        return R.id.layout_recycleview_pull;
    }
}
