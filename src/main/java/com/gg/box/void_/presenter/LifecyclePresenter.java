/*
 * Title-bar presenter for TabView with empty onShow and onHide hooks for subclasses.
 */
package com.gg.box.void_.presenter;

import com.gg.box.callback.search.TabView;
import com.gg.box.presenter.base.TitleBarPresenter;

public class LifecyclePresenter extends TitleBarPresenter<TabView> {

    public void onShow() {

    }

    public void onHide() {

    }

}
