/*
 * Fills the home page header with three game sections: games the user played, hot recommendations
 * and today's hot games. Each setter stores its list and pushes it to the section layout only when
 * the content view exists. onLoadData replays the stored lists and the empty flag, so data that
 * arrives before the views is not lost. Between onInit and onDestroy the fragment also listens to
 * GameManager and moves each loaded game to the front of the user-play list.
 */
package com.gg.box.case_.browse;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.android.ad.banner.BannerListener;
import com.gg.box.bean.ad.AdItemBean;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.launcher.GameLauncher;
import com.gg.box.launcher.UserLauncher;
import com.gg.box.action.GameManager;
import com.gg.box.void_.list.GamePresenter;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.view.browse.HomeHeaderView;
import com.gg.box.widget.home.HomeHotRecommendLayout;
import com.gg.box.widget.home.HomeTodayHotLayout;
import com.gg.box.widget.home.HomeUserPlayLayout;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class HomeHeaderFragment extends BaseToolbarFragment<GamePresenter>
        implements BannerListener, HomeHeaderView {

    ////////////////////////////////////////////////////////////////////////////
    //-------------------------------- Properties -----------------------------
    ////////////////////////////////////////////////////////////////////////////

    private List<GameInfoBean> recommendList;
    private List<GameInfoBean> todayHotList;
    /**
     * Last flag passed to updateEmptyState; true makes the header show its empty state.
     */
    private boolean hasNoUserPlay;
    @FindView(R.id.fragment_home_item_user_play)
    HomeUserPlayLayout userPlayLayout;
    @FindView(R.id.fragment_home_item_hot_recommend)
    HomeHotRecommendLayout hotRecommendLayout;
    @FindView(R.id.fragment_home_item_today_hot)
    HomeTodayHotLayout todayHotLayout;
    @FindView(R.id.fragment_home_update_title)
    TextView updateTitle;
    @FindView(R.id.fragment_home_header_layout_none)
    TextView noneView;
    /**
     * User-play games, most recently loaded first after onGameInfoLoaded; null until a list is set
     * or a game is loaded.
     */
    private List<GameInfoBean> mUserPlayList;

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Lifecycle ----------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    protected void setupViews(LayoutInflater inflater, View container) {
        super.setupViews(inflater, container);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Registered here and removed in onDestroy, so game updates reach the header only while
        // the fragment is alive.
        GameManager.INSTANCE.addListener(this);
    }

    @Override
    protected void onLoadData() {
        // Replays the stored state with the lists first and the empty flag last. A list that never
        // arrived is passed on as null.
        setUserPlayList(mUserPlayList);
        setHotRecommendList(recommendList);
        setTodayHotList(todayHotList);
        updateEmptyState(hasNoUserPlay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_header_layout;
    }

    @Override
    protected int getTitleLayout() {
        return 0;
    }

    @Override
    protected String getName() {
        return "HomeHeaderFragment";
    }

    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------- Data flow ----------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void setUserPlayList(List<GameInfoBean> list) {
        mUserPlayList = list;
        // Before the content view exists the list is only kept, and the layouts are not touched.
        if (mContentView == null) {
            return;
        }
        userPlayLayout.setContentList(list);
    }

    @Override
    public void setHotRecommendList(List<GameInfoBean> list) {
        recommendList = list;
        if (mContentView == null) {
            return;
        }
        hotRecommendLayout.setContentList(list);
    }

    @Override
    public void setTodayHotList(List<GameInfoBean> list) {
        todayHotList = list;
        if (mContentView == null) {
            return;
        }
        todayHotLayout.setContentList(list);
    }

    public void updateEmptyState(boolean hasNoPlay) {
        hasNoUserPlay = hasNoPlay;
        // The flag is kept even when there is no view yet, so onLoadData can apply it later.
        if (mContentView == null) {
            return;
        }
        if (hasNoUserPlay) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onGameInfoLoaded(GameInfoBean gameInfoBean) {

        if (gameInfoBean == null) {
            return;
        }
        // A game loaded before any list arrived starts a new list.
        if (mUserPlayList == null) {
            mUserPlayList = new ArrayList<>();
        }
        // Removes at most the first entry with the same gameId, then inserts the game at the
        // front. For example, [id 5, id 7] with id 7 loaded becomes [id 7, id 5]; with id 9 loaded
        // it becomes [id 9, id 5, id 7].
        for (int i = 0; i < mUserPlayList.size(); i++) {
            if (mUserPlayList.get(i).gameId == gameInfoBean.gameId) {
                mUserPlayList.remove(i);
                break;
            }
        }
        mUserPlayList.add(0, gameInfoBean);
        // Goes through the setter, so the layout is updated only when the view exists.
        setUserPlayList(mUserPlayList);
    }

    @Override
    protected void showEmptyText(CharSequence text) {
        super.showEmptyText(text);
        // The none view is shown alongside the base empty text and hidden again in showContent;
        // both overrides null-check it.
        if (noneView != null) {
            noneView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        if (noneView != null) {
            noneView.setVisibility(View.GONE);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //-------------------------------- Bind View events ------------------------
    ////////////////////////////////////////////////////////////////////////////

    @ViewClick(R.id.fragment_home_item_user_play_title)
    void onMoreUserPlayClick() {
        UserLauncher.launchUserPlay(activity);
    }

    ////////////////////////////////////////////////////////////////////////////
    //-------------------------------- Bind View events ------------------------
    ////////////////////////////////////////////////////////////////////////////

    @ViewClick(R.id.fragment_home_item_hot_recommend_title)
    void onHotTagClick(TextView v) {
        // The tapped title's text is passed on with the type string "hot"; onBoomTagClick does the
        // same with "boom".
        GameLauncher.launchTypedPage(activity, v.getText().toString(), "hot");
    }

    ////////////////////////////////////////////////////////////////////////////
    //-------------------------------- Bind View events ------------------------
    ////////////////////////////////////////////////////////////////////////////

    @ViewClick(R.id.fragment_home_item_today_hot_title)
    void onBoomTagClick(TextView v) {
        GameLauncher.launchTypedPage(activity, v.getText().toString(), "boom");
    }

    ////////////////////////////////////////////////////////////////////////////
    //-------------------------------- Array data --------------------------
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void setBannerUrls(List<String> urlList) {

        List<AdItemBean> adItemBeans = new ArrayList<>();
        if (urlList != null) {
            for (String url : urlList) {
                if (!TextUtils.isEmpty(url)) {
                    AdItemBean adItemBean = new AdItemBean();
                    adItemBean.url = url;
                    adItemBeans.add(adItemBean);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GameManager.INSTANCE.removeListener(this);
    }
}
