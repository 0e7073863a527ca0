package com.app.android.lib.dialog;

import android.content.Context;

/**
 * Base of the app's loading dialog, so DialogManager.dismissLoading finds it.
 */
public abstract class BaseLoadingDialog extends BaseDialog {
    public BaseLoadingDialog(Context context) {
        super(context);
    }
}
