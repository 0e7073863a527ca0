/*
 * Shows a three-page image guide in a ViewPager. A finish button is visible and clickable only on
 * the last page. Pages are built in setupViews and attached in onLoadData, so setupViews must run
 * first. Pressing finish opens the main tab when a user is logged in; otherwise it asks the
 * presenter to load the user.
 */
package com.gg.box.case_.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.gg.box.application.GGApp;
import com.gg.box.launcher.MainLauncher;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.pager.ViewPagerAdapter;
import com.gg.box.user.UserLoginManager;
import com.gg.box.void_.init.GuidePresenter;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseToolbarFragment<GuidePresenter> {

    private ViewPager viewPager;
    private List<View> pages;
    private ViewPagerAdapter adapter;
    private View finishButton;

    @Override
    protected void setupViews(LayoutInflater inflater, View rootView) {
        super.setupViews(inflater, rootView);
        viewPager = findViewById(R.id.layout_viewpager);
        pages = new ArrayList<>();
        // The page count comes from this array, so adding an image here adds a guide page.
        int[] imgs = {
                R.drawable.icon_guide_1,
                R.drawable.icon_guide_2,
                R.drawable.icon_guide_3
        };
        for (int i = 0; i < imgs.length; i++) {
            // The page layout's root must be an ImageView, or this cast fails.
            ImageView view = (ImageView) inflater.inflate(R.layout.fragment_guide_page_item, null);
            view.setImageResource(imgs[i]);
            pages.add(view);
        }
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        finishButton = findViewById(R.id.fragment_guide_page_3_open);
        finishButton.setOnClickListener(v -> onFinishClick(v));
        adapter = new ViewPagerAdapter();
        adapter.setViews(pages);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, which is 3 here, so every guide page stays attached
        // while swiping.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With three pages the last index is 2. The listener only runs when the page
                // changes, so before the first swipe the button keeps the state set by the layout.
                if (position == adapter.getCount() - 1) {
                    finishButton.setVisibility(View.VISIBLE);
                } else {
                    finishButton.setVisibility(View.INVISIBLE);
                }
                finishButton.setClickable(position == adapter.getCount() - 1);
            }
        });
    }

    private void onFinishClick(View view) {
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            // The notice is marked as shown before the main tab opens.
            GGApp.instance.setNoticeShown();
            MainLauncher.launchMainTab(activity, MainFragment.TAB_FIRST);
        } else {
            presenter.loadUser();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_layout;
    }

    @Override
    protected String getName() {
        return "GuideFragment";
    }
}
