/*
 * Pager fragment whose title sits in an ActionBarTitleView inside its own layout rather than in a
 * toolbar. getTitleLayout returns 0 so the toolbar step is skipped, and setupViews copies the
 * presenter's title into that view when the view exists.
 */
package com.gg.box.case_.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.gg.box.presenter.base.TabFragmentPresenter;
import com.gg.box.widget.actionbar.ActionBarTitleView;
import com.gg.gamebox.R;

public abstract class TitleBarFragment<Presenter extends TabFragmentPresenter>
        extends ViewPagerFragment<Presenter> {
    private ActionBarTitleView titleView;


    @Override
    protected void setupViews(LayoutInflater mInflater, View contentView) {
        super.setupViews(mInflater, contentView);
        titleView = contentView.findViewById(R.id.fragment_pager_title_layout_actionbar_title);
        if (titleView != null) {
            CharSequence text = getTitleText();
            // A null or empty title leaves the view's text from the layout. This return is the
            // last step of setupViews, so no other setup is skipped.
            if (TextUtils.isEmpty(text))
                return;
            titleView.setText(text);
        }
    }

    @Override
    protected int getTitleLayout() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager_title_layout;
    }


}
