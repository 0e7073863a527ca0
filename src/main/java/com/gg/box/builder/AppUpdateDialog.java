/*
 * Shows an update prompt built from an AppInfoBean: the update log text, an update button that
 * hands the bean to AppUpdateManager, and an ignore button that records the version code with
 * VersionIgnoreManager. setAppInfo must be called before the view is built, because onInitView
 * reads appInfo directly. Only a forceUpdate of 0 leaves the dialog cancelable, and a forceUpdate
 * of 1 also hides the ignore button.
 */
package com.gg.box.builder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.android.lib.dialog.BaseDialog;
import com.gg.box.bean.common.AppInfoBean;
import com.gg.box.helper.AppUpdateManager;
import com.gg.box.helper.VersionIgnoreManager;
import com.gg.gamebox.R;

/**
 * APP更新dialog
 */
public class AppUpdateDialog extends BaseDialog {

	protected AppInfoBean appInfo;
	protected boolean ignoreHidden;		// 忽略按钮的显示隐藏

	public AppUpdateDialog(Context context) {
		super(context);
	}

	public AppUpdateDialog setAppInfo(AppInfoBean appInfo) {
		this.appInfo = appInfo;
		return this;
	}

	public AppUpdateDialog setIgnoreHidden(boolean ignoreHidden) {
		this.ignoreHidden = ignoreHidden;
		return this;
	}

	@Override
	protected void onInitView(View view) {
		setCancelable(appInfo.forceUpdate==0);

		TextView log = view.findViewById(R.id.dlg_app_update_desc);
		TextView update = view.findViewById(R.id.dlg_app_update_sure);
		TextView ignore = view.findViewById(R.id.dlg_app_update_ignore);

		log.setText(appInfo.updateLog);

		update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUpdateManager.getInstance().startUpdate(appInfo);
				// The update is started before dismissing, so the bean is handed over while the
				// dialog still holds it.
				dismiss();
			}
		});
		// The non-short-circuit | gives the same result as || here; for example, ignoreHidden
		// false with forceUpdate 1 yields GONE.
		ignore.setVisibility(ignoreHidden | appInfo.forceUpdate==1 ? View.GONE : View.VISIBLE);
		ignore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VersionIgnoreManager.getInstance().ignoreVersion(appInfo.versionCode);
				dismiss();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dlg_app_update;
	}

}
