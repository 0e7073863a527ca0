/*
 * Copies the original and new password inputs of UpdatePasswordDialog onto its package-private
 * fields by the ids its @FindView annotations name; the lookup runs first, then the listener and
 * extra steps, which are empty.
 */
package com.gg.box.try_.userinfo;

import android.view.View;

import com.gg.gamebox.R;

public class UpdatePasswordBinder {

    public UpdatePasswordBinder(UpdatePasswordDialog host, View finderView) {
        findViews(host, finderView);
        setupListeners(host, finderView);
        setupExtras(host, finderView);
    }

    private void findViews(UpdatePasswordDialog host, View finderView) {
        host.oldPasswordInput = finderView.findViewById(R.id.dlg_update_pwd_ori);
        host.newPasswordInput = finderView.findViewById(R.id.dlg_update_pwd_new);
    }

    private void setupListeners(UpdatePasswordDialog host, View finderView) {
    }

    private void setupExtras(UpdatePasswordDialog host, View finderView) {
    }
}
