/*
 * Binds HomeHeaderFragment to its layout by hand. The three game sections, the update title and
 * the empty-state text view are looked up by id and stored in the fragment's package-visible
 * fields. The three section titles are given click handlers that call the fragment. The ids match
 * the fragment's @FindView and @ViewClick annotations.
 */
package com.gg.box.case_.browse;

import android.view.View;
import android.widget.TextView;

import com.gg.box.widget.home.HomeHotRecommendLayout;
import com.gg.box.widget.home.HomeTodayHotLayout;
import com.gg.box.widget.home.HomeUserPlayLayout;
import com.gg.gamebox.R;

public class HomeHeaderBinder {

    public HomeHeaderBinder(final HomeHeaderFragment fragment, View container) {
        bindViews(fragment, container);
        bindClickListeners(fragment, container);
        bindExtras(fragment, container);
    }

    private void bindViews(final HomeHeaderFragment fragment, View container) {
        fragment.userPlayLayout = (HomeUserPlayLayout) container.findViewById(R.id.fragment_home_item_user_play);
        fragment.hotRecommendLayout = (HomeHotRecommendLayout) container.findViewById(R.id.fragment_home_item_hot_recommend);
        fragment.todayHotLayout = (HomeTodayHotLayout) container.findViewById(R.id.fragment_home_item_today_hot);
        fragment.updateTitle = (TextView) container.findViewById(R.id.fragment_home_update_title);
        // noneView is the view that showContent and showEmptyText in the fragment hide and show.
        fragment.noneView = (TextView) container.findViewById(R.id.fragment_home_header_layout_none);
    }

    private void bindClickListeners(final HomeHeaderFragment fragment, View container) {
        container.findViewById(R.id.fragment_home_item_user_play_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onMoreUserPlayClick();
            }
        });
        container.findViewById(R.id.fragment_home_item_hot_recommend_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view is cast to TextView because the handler passes its text on; the
                // today-hot title below does the same.
                fragment.onHotTagClick((TextView) view);
            }
        });
        container.findViewById(R.id.fragment_home_item_today_hot_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onBoomTagClick((TextView) view);
            }
        });
    }

    private void bindExtras(final HomeHeaderFragment fragment, View container) {

    }
}
