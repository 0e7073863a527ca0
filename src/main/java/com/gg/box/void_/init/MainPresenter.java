/*
 * Main tab presenter for an AppCallback view. After the parent's data load it hands the activity
 * to AppUpdateManager's update check.
 */
package com.gg.box.void_.init;

import com.gg.box.callback.app.AppCallback;
import com.gg.box.helper.AppUpdateManager;
import com.gg.box.presenter.base.TabFragmentPresenter;

public class MainPresenter extends TabFragmentPresenter<AppCallback> {

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Checks for an app update, passing true, every time data loads.
        AppUpdateManager.getInstance().checkUpdate(activity, true);
    }
}
