/*
 * Title-bar presenter bound to TitleBarView, adding no behaviour of its own.
 */
package com.gg.box.void_.presenter;

import com.gg.box.callback.search.TitleBarView;
import com.gg.box.presenter.base.TitleBarPresenter;

public class DefaultPresenter extends TitleBarPresenter<TitleBarView> {
    
}
