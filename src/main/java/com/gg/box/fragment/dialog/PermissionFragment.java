/*
 * Requests runtime permissions for the hosting activity, optionally after showing a rationale
 * notice first. With a message, the dialog's confirm button sends the request and its cancel
 * button reports to the presenter; without one, the request goes out at once. Results come back
 * through the activity's permission callback under the given requestCode.
 */
package com.gg.box.fragment.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.builder.NoticeDialog;
import com.gg.box.callback.ResultCallback;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.presenter.dialog.PermissionPresenter;

public class PermissionFragment extends BaseToolbarFragment<PermissionPresenter> implements ResultCallback {

    @Override
    @RequiresApi(api = 23)
    public void requestPermissions(String message, final String[] permissions, final int requestCode) {
        // An empty or null message skips the rationale dialog entirely.
        if (TextUtils.isEmpty(message)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            DialogManager.getInstance().show(new NoticeDialog(activity)
                    .setContent(message)
                    .setCancelListener(this::onRationaleCancelled)
                    .setSureListener(view -> requestPermissionsOnConfirm(permissions, requestCode, view)));
        }
    }

    /**
     * Only the cancel path notifies the presenter; confirming does not.
     */
    private void onRationaleCancelled(View view) {
        presenter.onCancelled();
    }

    /**
     * The clicked view is ignored; only the captured permissions and requestCode matter.
     */
    private void requestPermissionsOnConfirm(String[] permissions, int requestCode, View view) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    protected String getName() {
        return "PermissionFragment";
    }

}
