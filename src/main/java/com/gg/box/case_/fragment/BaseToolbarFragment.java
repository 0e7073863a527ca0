/*
 * Adds an optional toolbar, a loading/fail/empty layout and a pull-to-refresh hook to the fragment
 * base, all wired in setupViews after the content layout is inflated. Each of these steps may
 * replace mContentView with a wrapper, and BaseFragment.onCreateView returns that wrapper as the
 * root. The show* methods drive the loading layout and do nothing when none was created. reload
 * and the swipe gesture lead back to onLoadData and to the presenter's startRefresh.
 */
package com.gg.box.case_.fragment;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.box.listener.common.Reloadable;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.widget.actionbar.CustomToolbar;
import com.gg.box.widget.loading.LoadingLayout;
import com.gg.gamebox.R;

/**
 * 带有bar
 */
public abstract class BaseToolbarFragment<Presenter extends TitleBarPresenter>
        extends MessageFragment<Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, Reloadable {

    protected CustomToolbar toolbar = null;
    protected LoadingLayout loadingLayout = null;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set while fields are initialised: after BaseFragment's constructor has set presenter, but
     * before any subclass fields exist. An override of getMenuResId therefore cannot rely on
     * subclass fields.
     */
    protected int menuResId = getMenuResId();

    protected boolean isCustomToolbar() {
        return presenter.isTitleLinear();
    }

    protected int getTitleLayout() {
        return presenter.getTitleLayout();
    }

    @Override
    protected void setupViews(LayoutInflater mInflater, View contentView) {
        super.setupViews(mInflater, contentView);
        int titleLayout = getTitleLayout();
        ViewGroup rootView;

        // A positive layout id turns the toolbar on; TitleBarFragment returns 0 to skip it.
        if (titleLayout > 0) {
            toolbar = (CustomToolbar) mInflater.inflate(titleLayout, null);
            toolbar.setTitleTextColor(getResources().getColor(R.color.color_common_white));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Linear mode stacks the toolbar above the content. Otherwise a FrameLayout overlays
            // the toolbar, which is added last and so draws on top of the content.
            if (isCustomToolbar()) {
                LinearLayout linearLayout = new LinearLayout(activity);
                rootView = linearLayout;
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                rootView.addView(toolbar);
                rootView.addView(contentView, params);
            } else {
                rootView = new FrameLayout(activity);
                rootView.addView(contentView, params);
                rootView.addView(toolbar);
            }
            setupToolbar(toolbar);
            // The wrapper becomes the root, while contentView still points at the inner layout
            // that the later steps search.
            mContentView = rootView;
        }

        if (isLoadingLayoutEnabled()) {
            loadingLayout = (LoadingLayout) mInflater.inflate(com.gg.gamebox.R.layout.layout_loading, null);
            loadingLayout.setOnLoadingLayoutListener(this);

            // Without a loading view id the whole content view is wrapped.
            View loadingView = getLoadingViewId() > 0 ? contentView.findViewById(
                    getLoadingViewId()) : contentView;
            ViewParent parentView = loadingView.getParent();
            ViewGroup grandpa = null;
            // The loading layout takes the target's exact child index and layout params, then the
            // target is removed so it can move inside the loading layout.
            if (parentView != null) {
                grandpa = (ViewGroup) parentView;
                for (int index = 0, len = grandpa.getChildCount(); index < len; index++) {
                    if (grandpa.getChildAt(index).equals(loadingView)) {
                        grandpa.addView(loadingLayout, index, loadingView.getLayoutParams());
                        grandpa.removeView(loadingView);
                        break;
                    }
                }
            } else {
                // A parentless target is the content root itself (no toolbar wrapper was added),
                // so the loading layout becomes the new root.
                mContentView = loadingLayout;
            }
            // Index 0 puts the content below any children the loading layout already holds, in
            // drawing order.
            loadingLayout.addView(loadingView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        // If the id is missing or the view is not a SwipeRefreshLayout, nothing is wired and
        // swipeRefreshLayout stays null.
        if (getRefreshViewId() > 0) {
            View refreshView = contentView.findViewById(getRefreshViewId());
            // Any SwipeRefreshLayout will do, the app's CustomSwipeRefreshLayout or a plain one.
            if (refreshView instanceof SwipeRefreshLayout) {
                swipeRefreshLayout = (SwipeRefreshLayout) refreshView;
                swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
                swipeRefreshLayout.setOnRefreshListener(this);
            }
        }

    }

    public void setupToolbar(Toolbar toolbar) {
        // Asks for options menu callbacks only when a menu resource is set.
        setHasOptionsMenu(menuResId > 0);
        ((AppCompatActivity) getActivity()).setSupportActionBar(this.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getTitleText());
        toolbar.setNavigationIcon(getNavigationIconRes());
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }

    private void onNavigationClick(View v) {
        // Back navigation finishes the whole host activity, not just this fragment.
        finishActivity();
    }

    protected CharSequence getTitleText() {
        return presenter.getTitle();
    }

    protected void finishActivity() {
        activity.finish();
    }

    @Override
    public void onRefresh() {
        presenter.cancelRequests();
        presenter.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cancelRequests();
    }

    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * Pages that name a loading view (lists, categories) get a loading layout unless the
     * "has_loading" argument turns it off.
     */
    protected boolean isLoadingLayoutEnabled() {
        return getLoadingViewId() > 0 && presenter.isLoadingEnabled();
    }

    protected int getRefreshViewId() {
        return 0;
    }

    @Override
    public void reload() {
        // Reruns onLoadData, which shows the loading indicator again before the presenter loads.
        onLoadData();
    }

    public void showLoadFail() {
        showLoadFailText("");
    }

    protected void showLoadFailText(CharSequence text) {
        if (loadingLayout != null)
            loadingLayout.showFail(text);
    }

    @Override
    public void showLoadingIndicator() {
        if (loadingLayout != null)
            loadingLayout.showLoading();
    }

    public void showEmpty() {
        showEmptyText("");
    }

    protected void showEmptyText(CharSequence text) {
        if (loadingLayout != null)
            loadingLayout.showNone(text);
    }

    @Override
    public void showContent() {
        if (loadingLayout != null)
            loadingLayout.hideAll();
    }

    protected int getMenuResId() {
        return 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu first. With a toolbar, the menu is inflated onto
        // that toolbar view instead of the passed Menu.
        menu.clear();
        if (toolbar != null) {
            toolbar.inflateMenu(menuResId);
        } else {
            inflater.inflate(menuResId, menu);
        }
    }

    protected int getNavigationIconRes() {
        return com.gg.gamebox.R.drawable.icon_toolbar_back_white;
    }

}
