/*
 * Shows the home page game list with a header fragment above it. The presenter pushes three header
 * lists through setUserPlayList, setHotRecommendList and setTodayHotList. These are forwarded to
 * the single HomeHeaderFragment instance that createHeaderFragment also returns. After each list
 * load, the header's empty state follows whether the main list is empty.
 */
package com.gg.box.case_.browse;

import com.gg.box.adapter.game.GameAdapter;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.floatwindow.RedPacketFloatWindow;
import com.gg.box.launcher.GameLauncher;
import com.gg.box.void_.list.GameListPresenter;
import com.gg.box.case_.fragment.BaseFragment;
import com.gg.box.case_.game.GameListFragment;
import com.gg.box.view.list.GameListView;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;

import java.util.List;

import ken.android.view.ViewClick;

public class HomeFragment extends GameListFragment<GameListPresenter> implements GameListView {

    ////////////////////////////////////////////////////////////////////////////
    //--------------------------------- Properties ----------------------------
    ////////////////////////////////////////////////////////////////////////////

    private RedPacketFloatWindow redPacketFloatWindow;
    /**
     * Created once with the fragment, so the header that is shown and the one that receives data
     * are the same object.
     */
    private HomeHeaderFragment homeHeaderFragment = new HomeHeaderFragment();

    @Override
    protected ListAdapter<GameInfoBean> createAdapter() {
        return new GameAdapter();
    }

    @Override
    protected BaseFragment createHeaderFragment() {
        return homeHeaderFragment;
    }

    ////////////////////////////////////////////////////////////////////////////
    //------------------------------- Header data flow -------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void setUserPlayList(List<GameInfoBean> list) {
        homeHeaderFragment.setUserPlayList(list);
    }

    @Override
    public void setHotRecommendList(List<GameInfoBean> list) {
        homeHeaderFragment.setHotRecommendList(list);
    }

    @Override
    public void setTodayHotList(List<GameInfoBean> list) {
        homeHeaderFragment.setTodayHotList(list);
        // Only the today-hot list marks the header visible.
        homeHeaderFragment.markVisible();
    }

    @Override
    public void onLoadFinished(ResponseBean<ArrayDataBean<GameInfoBean>> response) {
        super.onLoadFinished(response);
        // Runs after the base has applied the response, so data reflects it. A load that leaves no
        // games passes true and the header shows its empty view; any games pass false and it shows
        // content.
        homeHeaderFragment.updateEmptyState(data.isEmpty());
    }

    ////////////////////////////////////////////////////////////////////////////
    //------------------------------------- Bind views --------------------------
    ////////////////////////////////////////////////////////////////////////////

    @ViewClick(R.id.fragment_home_search)
    void onSearchClick() {
        GameLauncher.launchSearch(activity);
    }

    @Override
    protected String getName() {
        return "HomeFragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
