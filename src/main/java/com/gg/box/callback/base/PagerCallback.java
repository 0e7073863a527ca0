/*
 * Groups ViewPager page-change events, current-item callbacks and fragment callbacks under one
 * type, and declares nothing itself.
 */
package com.gg.box.callback.base;

import androidx.viewpager.widget.ViewPager;

import com.gg.box.listener.pager.CurrentItemListener;

public interface PagerCallback extends ViewPager.OnPageChangeListener, CurrentItemListener, FragmentCallback {

}
