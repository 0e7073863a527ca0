/*
 * Copies two views from an inflated layout into fields of a GameSearchHistoryFragment. The
 * constructor looks them up by id in bindViews, then calls initState and initData, which are empty
 * here.
 */
package com.gg.box.case_.binding;

import android.view.View;

import com.gg.box.widget.search.GameSearchHistoryContentLayout;
import com.gg.gamebox.R;

public class SearchHistoryBinder {

    public SearchHistoryBinder(GameSearchHistoryFragment target, View source) {
        bindViews(target, source);
        initState(target, source);
        initData(target, source);
    }

    private void bindViews(GameSearchHistoryFragment target, View source) {
        // A missing id stores null; a view of another type throws ClassCastException.
        target.historyContent = (GameSearchHistoryContentLayout) source.findViewById(R.id.fragment_game_search_history_content);
        target.historyView = source.findViewById(R.id.fragment_game_search_history);
    }

    private void initState(GameSearchHistoryFragment target, View source) {
    }

    private void initData(GameSearchHistoryFragment target, View source) {
    }

}
