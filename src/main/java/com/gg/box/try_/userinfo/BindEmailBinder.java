/*
 * Copies the email input of BindEmailDialog onto its package-private field by the id its @FindView
 * annotation names; the listener and extra steps run afterwards and are empty.
 */
package com.gg.box.try_.userinfo;

import android.view.View;

import com.gg.gamebox.R;

public class BindEmailBinder {

    public BindEmailBinder(BindEmailDialog host, View finderView) {
        findViews(host, finderView);
        setupListeners(host, finderView);
        setupExtras(host, finderView);
    }

    private void findViews(BindEmailDialog host, View finderView) {
        host.emailInput = finderView.findViewById(R.id.dlg_user_bind_email_input);
    }

    private void setupListeners(BindEmailDialog host, View finderView) {
    }

    private void setupExtras(BindEmailDialog host, View finderView) {
    }
}
