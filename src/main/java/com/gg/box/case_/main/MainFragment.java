/*
 * Main screen with four pages added in a fixed order: home, category, rank and user. They are
 * shown in a view pager through the presenter. Each child of the tab bar switches to the page at
 * its own index, and the tab's selected state follows the current page. Loading selects the
 * presenter's index and is repeated on each new intent. A second back press within 1.5 s is passed
 * on to the base class; otherwise a toast asks for another press.
 */
package com.gg.box.case_.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.case_.browse.CategoryFragment;
import com.gg.box.case_.browse.HomeFragment;
import com.gg.box.case_.browse.RankPagerFragment;
import com.gg.box.case_.fragment.ViewPagerFragment;
import com.gg.box.fragment.user.UserFragment;
import com.gg.box.callback.app.AppCallback;
import com.gg.box.void_.init.MainPresenter;
import com.gg.gamebox.R;

public class MainFragment extends ViewPagerFragment<MainPresenter> implements AppCallback {
    protected ViewGroup tabLayout = null;

    /**
     * These are the indexes of the first three pages added in initPages. The user page sits at
     * index 3.
     */
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;

    @Override
    protected void setupViews(LayoutInflater inflater, View rootView) {
        super.setupViews(inflater, rootView);
        // Tab点击切换页面
        tabLayout = findViewById(R.id.fragment_main_tab);
        // Tab child i opens page i, so the order of the tab children must match the order of
        // initPages.
        for (int i = 0, n = tabLayout.getChildCount(); i < n; ++i) {
            final int tabIndex = i;
            View view = tabLayout.getChildAt(tabIndex);
            view.setOnClickListener(v -> onTabClicked(tabIndex, v));
        }
    }

    private void onTabClicked(int index, View view) {
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void initPages() {
        // 首页游戏
        {
            HomeFragment fragment = new HomeFragment();
            Bundle args = new Bundle();
            // Each page gets its own Bundle with has_title set to false.
            args.putBoolean("has_title", false);
            fragment.setArguments(args);
            presenter.addFragment(fragment);
        }

        // 分类游戏
        {
            CategoryFragment fragment = new CategoryFragment();
            Bundle args = new Bundle();
            args.putBoolean("has_title", false);
            fragment.setArguments(args);
            presenter.addFragment(fragment);
        }

        // 排行榜游戏
        {
            RankPagerFragment fragment = new RankPagerFragment();
            Bundle args = new Bundle();
            args.putBoolean("has_title", false);
            fragment.setArguments(args);
            presenter.addFragment(fragment);
        }

        // 个人信息
        {
            UserFragment fragment = new UserFragment();
            Bundle args = new Bundle();
            args.putBoolean("has_title", false);
            fragment.setArguments(args);
            presenter.addFragment(fragment);
        }
    }

    @Override
    protected void onLoadData() {
        // The tab highlight is updated directly here for the starting index, and only then does
        // the presenter load its data.
        setCurrentItem(presenter.getIndex());
        onPageChanged(presenter.getIndex());
        presenter.onLoadData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the page selection and the presenter load for the new intent.
        onLoadData();
    }

    @Override
    protected void onPageChanged(int index) {
        super.onPageChanged(index);
        for (int i = 0, n = tabLayout.getChildCount(); i < n; ++i) {
            View view = tabLayout.getChildAt(i);
            // Only the tab whose index matches the page is marked selected; every other tab is
            // cleared.
            view.setSelected(index == i);
        }
    }

    private long lastBackTime;

    @Override
    public boolean onBackPressed() {
        long now = System.currentTimeMillis();
        // lastBackTime starts at 0, so the first press always shows the toast. A second press 1000
        // ms later falls through to the base class, while one 2000 ms later shows the toast again.
        if (now - lastBackTime > 1500) {
            lastBackTime = now;
            ToastManager.getInstance().showShort(R.string.toast_exit_one_more_time);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected String getName() {
        return "MainFragment";
    }
}
