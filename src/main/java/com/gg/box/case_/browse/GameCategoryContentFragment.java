package com.gg.box.case_.browse;

import android.view.LayoutInflater;
import android.view.View;

import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.void_.list.GameCategoryListPresenter;
import com.gg.box.case_.game.GameListFragment;
import com.gg.box.callback.game.GameInfoCallback;

/**
 * Games of a single category, which is set from outside through showCategory.
 */
public class GameCategoryContentFragment extends GameListFragment<GameCategoryListPresenter>
        implements GameInfoCallback {

    @Override
    protected void setupViews(LayoutInflater inflater, View container) {
        super.setupViews(inflater, container);
        showContent();
    }

    public void showCategory(GameCategoryBean item) {
        // A load still running for the type shown before is cancelled, so its late reply cannot
        // replace this type's games. The category is set before loading, so the load uses it.
        presenter.cancelRequests();
        presenter.setCategory(item);
        onLoadData();
    }

    @Override
    protected int getTitleLayout() {
        return 0;
    }

    @Override
    protected String getName() {
        return "GameCategoryContentFragment";
    }
}
