/*
 * Pages ad images in a ViewPager and loops without end when there are two or more ads. With more
 * than one item it reports Integer.MAX_VALUE pages and maps each page to an ad by position modulo
 * the list size; one item gives one page and none gives zero. Each page is a new ImageView loaded
 * from the ad's url, and a click reports the ad index and bean to the listener.
 */
package com.gg.box.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.android.lib.byte_ui.ActivityUtils;
import com.app.android.lib.byte_ui.ImageLoader;
import com.gg.box.bean.ad.AdItemBean;
import com.gg.box.listener.common.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AdBannerAdapter extends PagerAdapter {
    /**
     * setItems replaces this reference with the caller's list; the pager then needs
     * notifyDataSetChanged to show it.
     */
    private List<AdItemBean> items = new ArrayList<>();
    private OnItemClickListener<AdItemBean> onItemClickListener;

    public void setItems(List<AdItemBean> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener<AdItemBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // Two or more ads give a count large enough that swiping never reaches an end.
        return items.size() > 1 ? Integer.MAX_VALUE : items.isEmpty() ? 0 : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        if (items.size() <=0) return null;
        // With 3 ads, page 7 shows ad 1 (7 % 3), and the listener also receives 1.
        final int clickPosition = position % items.size();
        ImageView view = new ImageView(container.getContext());
        // The tag holds the pager position, not the ad index.
        view.setTag(position);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        final AdItemBean item = items.get(clickPosition);
        container.addView(view, new ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));
        new ImageLoader.RequestBuilder()
                .context(ActivityUtils.getSafeContext(container.getContext()))
                .model(item.url)
                .into(view)
                .gameIcon(0)
                .build();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is read at click time, so it can be set after the pages exist.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, clickPosition, item);
                }
            }
        });
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // replaced items appear.
        return POSITION_NONE;
    }
}
