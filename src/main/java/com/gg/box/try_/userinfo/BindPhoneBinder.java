/*
 * Copies the phone input of BindPhoneDialog onto its package-private field by the id its @FindView
 * annotation names; the listener and extra steps run afterwards and are empty.
 */
package com.gg.box.try_.userinfo;

import android.view.View;

import com.gg.gamebox.R;

public class BindPhoneBinder {

    public BindPhoneBinder(BindPhoneDialog host, View finderView) {
        findViews(host, finderView);
        setupListeners(host, finderView);
        setupExtras(host, finderView);
    }

    private void findViews(BindPhoneDialog host, View finderView) {
        host.phoneInput = finderView.findViewById(R.id.dlg_user_bind_phone_input);
    }

    private void setupListeners(BindPhoneDialog host, View finderView) {
    }

    private void setupExtras(BindPhoneDialog host, View finderView) {
    }
}
