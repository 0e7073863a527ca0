/*
 * Assigns the fragment's indicator and viewPager fields by looking up their ids in the root view.
 * The constructor runs bindViews, bindListeners and bindExtras in that order, and the last two do
 * nothing.
 */
package com.gg.box.case_.ad;

import android.view.View;

import com.gg.gamebox.R;

public class AdPagerFragmentBinder {
  public AdPagerFragmentBinder(AdPagerFragment fragment, View rootView) {
    bindViews(fragment, rootView);
    bindListeners(fragment, rootView);
    bindExtras(fragment, rootView);
  }

  private void bindViews(AdPagerFragment fragment, View rootView) {
    fragment.indicator = rootView.findViewById(R.id.fragment_game_home_ad_layout_indicator);
    fragment.viewPager = rootView.findViewById(R.id.layout_viewpager);
  }

  private void bindListeners(AdPagerFragment fragment, View rootView) {
  }

  private void bindExtras(AdPagerFragment fragment, View rootView) {
  }
}
