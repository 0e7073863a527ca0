/*
 * Hosts a ViewPager of child fragments supplied by the presenter and keeps an optional tab widget
 * in step. setupViews calls initPages, builds the adapter from the presenter's fragment list,
 * keeps every page alive and opens at the presenter's index. Page selections and onLoadData both
 * go through onPageChanged, which stores the index in the presenter and has it load that page.
 * When the current index is selected again, selectPage tells that child it is visible.
 */
package com.gg.box.case_.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gg.box.callback.base.PagerCallback;
import com.gg.box.pager.FragmentTabAdapter;
import com.gg.box.presenter.base.TabFragmentPresenter;
import com.gg.box.widget.tabwidget.BaseTabWidget;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public abstract class ViewPagerFragment<Presenter extends TabFragmentPresenter>
        extends BaseToolbarFragment<Presenter>
        implements PagerCallback {

    /**
     * Filled before setupViews runs, because BaseFragment binds views right after inflating.
     * setupViews uses it without a null check.
     */
    @FindView(R.id.layout_viewpager)
    protected ViewPager viewPager;
    protected BaseTabWidget tabWidget = null;
    /**
     * Subclasses may set this before the tab step, for example in initPages, to label the tabs; 0
     * leaves the labels alone.
     */
    protected int tabArrayResId = 0;
    protected FragmentTabAdapter pagerAdapter;
    protected boolean unused = false;

    @Override
    protected void setupViews(LayoutInflater mInflater, View contentView) {
        super.setupViews(mInflater, contentView);
        // initPages runs first, so it can fill the presenter's fragment list before the adapter
        // reads it.
        initPages();
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(this.presenter.getFragments());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so no page is destroyed once built. For
        // example, 4 pages give a limit of 4.
        viewPager.setOffscreenPageLimit(this.presenter.size());
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(this.presenter.getIndex());

        // Searches from mContentView, which may be the toolbar or loading wrapper, so the whole
        // view tree is covered.
        tabWidget = findViewById(R.id.tab_widget);
        if (tabWidget != null) {
            tabWidget.setOnTabWidgetAction(this);
            if (tabArrayResId > 0)
                tabWidget.setStringArray(getResources().getStringArray(tabArrayResId));
        }

    }

    protected void hideTabWidget() {
        if (tabWidget != null)
            tabWidget.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Sends the current item together with the scrolling position and offset, so the indicator
        // follows the drag.
        if (tabWidget != null)
            tabWidget.setIndicatorState(viewPager.getCurrentItem(), position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        onPageChanged(position);
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Loads the stored page explicitly instead of relying on a selection callback from
        // setCurrentItem.
        setCurrentItem(this.presenter.getIndex());
        onPageChanged(this.presenter.getIndex());
    }

    protected void onPageChanged(int index) {
        this.presenter.setIndex(index);
        this.presenter.loadCurrentFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.presenter.onHiddenChanged(hidden);
    }

    @Override
    public void setCurrentItem(int position) {
        this.presenter.setIndex(position);
        if (viewPager != null)
            viewPager.setCurrentItem(position);
    }

    /**
     * 当前页已选中时通知其可见并返回false
     */
    public boolean selectPage(int index) {
        // Any exception, such as a missing current fragment, is swallowed, and the method then
        // returns true.
        try {
            if (index == this.presenter.getIndex()) {
                presenter.getCurrentFragment().onPresenterVisible();
                return false;
            }
        }catch (Exception e){

        }
        return true;
    }

    @Override
    public void onPresenterVisible() {
        // Passes visibility on to the current child, so nested pagers forward it further down.
        selectPage(this.presenter.getIndex());
    }

    protected abstract void initPages();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_viewpager;
    }
}
