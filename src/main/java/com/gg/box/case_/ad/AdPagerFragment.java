/*
 * Shows a list of ad items in a carousel ViewPager with a page indicator, and forwards a click on
 * a page to a listener set from outside. setAds copies the given list into the fragment's own
 * list. It then either calls markVisible, when there is no content view yet, or refreshes at once
 * through onLoadData, which hands that list to the adapter and sizes the indicator. setupViews
 * routes the adapter's clicks to this fragment and maps each selected page back to an ad index.
 * Resume, pause and each data load are reported to ContextEventManager for the host activity.
 */
package com.gg.box.case_.ad;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gg.box.bean.ad.AdItemBean;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.event.ContextEventManager;
import com.gg.box.listener.common.OnItemClickListener;
import com.gg.box.pager.AdBannerAdapter;
import com.gg.box.presenter.base.BaseActivityPresenter;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.widget.custom.CustomViewPager;
import com.gg.box.widget.icon.AdPagerIndicator;
import com.gg.gamebox.R;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class AdPagerFragment extends BaseToolbarFragment<TitleBarPresenter>
    implements OnItemClickListener {

  @FindView(R.id.fragment_game_home_ad_layout_indicator) AdPagerIndicator indicator;
  @FindView(R.id.layout_viewpager) CustomViewPager viewPager;
  private AdBannerAdapter adapter = new AdBannerAdapter();
  /**
   * The fragment owns this list: setAds clears and refills it instead of keeping the caller's
   * list, and the adapter is given this same list in onLoadData.
   */
  private List<AdItemBean> ads = new ArrayList<>();
  private OnItemClickListener<AdItemBean> itemClickListener;

  @Override protected String getName() {
    return "AdPagerFragment";
  }

  @Override public void onItemClick(View view, int position, Object model) {
    // The adapter calls back with an untyped model, so it is cast back to AdItemBean before being
    // forwarded.
    dispatchItemClick(view, position, (AdItemBean) model);
  }

  public void setItemClickListener(OnItemClickListener<AdItemBean> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setAds(List<AdItemBean> ads) {
    this.ads.clear();
    // When isNotEmpty rejects the given list, ads stays empty, which the page listener below
    // treats as nothing to select.
    if (BaseActivityPresenter.isNotEmpty(ads)) {
      this.ads.addAll(ads);
    }

    // Before the content view exists there are no views to bind, so only markVisible is called;
    // once it exists, the adapter and indicator are refreshed right away.
    if(mContentView == null) {
      this.markVisible();
    } else {
      this.onLoadData();
    }
  }

  @Override protected int getTitleLayout() {
    return 0;
  }

  @Override protected void setupViews(LayoutInflater inflater, View content) {
    super.setupViews(inflater, content);
    adapter.setOnItemClickListener(this);
    viewPager.setAdapter(adapter);
    viewPager.setCarousel(true);
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        // Guards the modulo below against division by zero when there are no ads.
        if(ads.isEmpty()) return;
        // Carousel positions can run past the end of the list, so the remainder maps them back:
        // with 3 ads, page 4 selects indicator 1.
        indicator.setSelectPosition(position % ads.size());
      }
    });
  }

  @Override protected void onLoadData() {
    super.onLoadData();
    adapter.setItems(ads);
    adapter.notifyDataSetChanged();
    indicator.setCount(ads.size());
    ContextEventManager.getInstance().onResume(activity);
  }

  public void dispatchItemClick(View view, int position, AdItemBean model) {
    if(itemClickListener != null) {
      itemClickListener.onItemClick(view, position, model);
    }
  }

  @Override public void onResume() {
    super.onResume();
    ContextEventManager.getInstance().onResume(activity);
  }

  @Override public void onPause() {
    super.onPause();
    ContextEventManager.getInstance().onPause(activity);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_ad_layout;
  }

}
