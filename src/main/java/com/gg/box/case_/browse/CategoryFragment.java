/*
 * Shows game categories as two panes: a type list in GameCategoryTypeFragment and the games of the
 * chosen type in GameCategoryContentFragment, both child fragments of this one. When the presenter
 * delivers the categories through showCategories, the types fill the list and the first one is
 * shown. Later taps on a type go through onTypeSelected to the content pane. hasData records
 * whether a list arrived and decides how pull-to-refresh behaves.
 */
package com.gg.box.case_.browse;

import android.view.LayoutInflater;
import android.view.View;

import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.listener.common.OnItemClickListener;
import com.gg.box.void_.list.GameCategoryPresenter;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.callback.home.GameCategoryCallback;
import com.gg.gamebox.R;

import java.util.List;

public class CategoryFragment extends BaseToolbarFragment<GameCategoryPresenter> implements GameCategoryCallback {

    ////////////////////////////////////////////////////////////////////////////
    //--------------------------------- Properties ----------------------------
    ////////////////////////////////////////////////////////////////////////////

    private GameCategoryTypeFragment typeFragment = new GameCategoryTypeFragment();
    private GameCategoryContentFragment contentFragment = new GameCategoryContentFragment();

    /**
     * False until showCategories receives a non-null list, including an empty one.
     */
    private boolean hasData;

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Lifecycle ----------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected void setupViews(LayoutInflater inflater, View container) {
        super.setupViews(inflater, container);
        // commitNow runs the transaction synchronously, so both children are attached before the
        // listener is set and before any category can be shown.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_category_layout_type, typeFragment)
                .add(R.id.fragment_category_layout_content, contentFragment)
                .commitNow();
        typeFragment.setListener((OnItemClickListener<GameCategoryBean>) this::onTypeSelected);
    }

    private void onTypeSelected(View itemView, int position, GameCategoryBean data) {
        contentFragment.showCategory(data);
    }

    ////////////////////////////////////////////////////////////////////////////
    //------------------------------------ Data flow ---------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void showCategories(List<GameCategoryBean> list) {
        showContent();
        // A null list keeps hasData false and shows the load failure. An empty list counts as data
        // but shows the empty view.
        if (list == null) {
            hasData       = false;
            showLoadFail();
        } else if (list.isEmpty()) {
            hasData = true;
            showEmpty();
        } else {
            hasData = true;
            // appendItems adds to whatever the type list already holds. For a list of three
            // categories, all three go to the type pane and the content pane loads the first.
            typeFragment.appendItems(list);
            contentFragment.showCategory(list.get(0));
        }
    }

    @Override
    public void onRefresh() {
        // There are three cases. With no data yet, the spinner is only stopped. If the data was
        // empty, the base refresh runs. Otherwise the type list handles the refresh.
        if (hasData) {
            if (typeFragment.isEmpty()) {
                super.onRefresh();
            } else {
                typeFragment.onRefresh();
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Utils --------------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected int getTitleLayout() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.fragment_category_content;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected String getName() {
        return "CategoryFragment";
    }
}
