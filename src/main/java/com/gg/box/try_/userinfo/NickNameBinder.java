/*
 * Copies the nickname input of NickNameDialog onto its package-private field by the id its
 * @FindView annotation names; the listener and extra steps run afterwards and are empty.
 */
package com.gg.box.try_.userinfo;

import android.view.View;

import com.gg.gamebox.R;

public class NickNameBinder {

    public NickNameBinder(NickNameDialog host, View finderView) {
        findViews(host, finderView);
        setupListeners(host, finderView);
        setupExtras(host, finderView);
    }

    private void findViews(NickNameDialog host, View finderView) {
        host.nickInput = finderView.findViewById(R.id.dlg_user_nick_name_input);
    }

    private void setupListeners(NickNameDialog host, View finderView) {
    }

    private void setupExtras(NickNameDialog host, View finderView) {
    }
}
