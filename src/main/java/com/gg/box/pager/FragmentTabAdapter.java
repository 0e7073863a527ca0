/*
 * Serves a caller-supplied list of fragments as ViewPager pages; setFragments must run before the
 * pager asks for the count or any item. getItemId uses the fragment object's hashCode rather than
 * its index. POSITION_NONE forces pages to be rebuilt on notifyDataSetChanged.
 */
package com.gg.box.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // Errors from committing the pending fragment changes are printed and swallowed
            // instead of crashing.
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
