/*
 * Keeps an ordered list of tab fragments and the index of the selected one, and routes visibility
 * calls to the fragment at that index. The index can come from the "index_main" bundle entry and
 * keeps its current value when that entry is absent. A lookup at an index outside the list is
 * caught, so it returns null or does nothing instead of throwing.
 */
package com.gg.box.presenter.base;

import android.os.Bundle;

import com.gg.box.case_.fragment.BaseFragment;
import com.gg.box.callback.base.FragmentCallback;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPresenter<IModelImp extends FragmentCallback> extends TitleBarPresenter<IModelImp> {

    protected int mIndex = 0;
    protected List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    public void clear() {
        fragments.clear();
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public void addFragment(BaseFragment fragment) {
        fragments.add(fragment);
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public int size() {
        return fragments.size();
    }

    /**
     * The cast to T is unchecked because of erasure, so only a bad index lands in the catch; a
     * type mismatch surfaces where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseFragment> T getCurrentFragment() {
        try {
            return (T) fragments.get(mIndex);
        } catch (Exception e) {
            // 索引无效或类型不符时返回 null
        }
        return null;
    }

    public void loadCurrentFragment() {
        try {
            fragments.get(mIndex).markVisible();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        try {
            fragments.get(mIndex).onHiddenChanged(hidden);
        } catch (Exception e) {
            // 忽略无效索引
        }
    }

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
        mIndex = bundle.getInt("index_main", mIndex);
    }

}
