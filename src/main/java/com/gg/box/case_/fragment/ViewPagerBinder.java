/*
 * Stores the ViewPager with id layout_viewpager from an inflated view in a ViewPagerFragment;
 * initState and initData are empty here.
 */
package com.gg.box.case_.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gg.gamebox.R;

public class ViewPagerBinder {

    public ViewPagerBinder(ViewPagerFragment target, View source) {
        bindViews(target, source);
        initState(target, source);
        initData(target, source);
    }

    private void bindViews(ViewPagerFragment target, View source) {
        // Stores null if the layout has no such id.
        target.viewPager = (ViewPager) source.findViewById(R.id.layout_viewpager);
    }

    private void initState(ViewPagerFragment target, View source) {
    }

    private void initData(ViewPagerFragment target, View source) {
    }

}
