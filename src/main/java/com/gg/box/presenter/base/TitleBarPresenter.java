/*
 * Adds title bar and loading-view switches read from the bundle. getTitleLayout maps the title
 * switch to a layout resource, or to 0 for no title bar.
 */
package com.gg.box.presenter.base;

import android.os.Bundle;

import com.gg.box.callback.base.BaseCallback;
import com.gg.gamebox.R;

/**
 * MVP泛型的 P层
 *      增加可自定义的 标题栏 和 加载 配置
 */
public class TitleBarPresenter<IModelImp extends BaseCallback> extends LoadablePresenter<IModelImp> {

    protected boolean hasTitle = true;
    protected boolean titleLinear = true;
    protected boolean hasLoading = true;

    public void setHasLoading(boolean hasLoading) {
        this.hasLoading = hasLoading;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
        // The AND keeps a title that setHasTitle turned off before this call switched off.
        // titleLinear and hasLoading are simply overwritten and default to true.
        hasTitle &= bundle.getBoolean("has_title", true);
        titleLinear = bundle.getBoolean("title_linear", true);
        hasLoading = bundle.getBoolean("has_loading", true);
    }

    public boolean isLoadingEnabled() {
        return hasLoading;
    }

    public int getTitleLayout() {
        return hasTitle ? R.layout.actionbar_title_layout : 0;
    }

    public boolean isTitleLinear() {
        return titleLinear;
    }
}
