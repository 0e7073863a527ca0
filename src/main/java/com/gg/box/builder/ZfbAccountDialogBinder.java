/*
 * Finds the account input by id under the root view and assigns it to the dialog's field; the
 * listener and data steps that follow have empty bodies.
 */
package com.gg.box.builder;

import android.view.View;
import android.widget.EditText;

import com.gg.gamebox.R;

public class ZfbAccountDialogBinder {

    public ZfbAccountDialogBinder(ZfbAccountDialog dialog, View view) {
        bindViews(dialog, view);
        initListeners(dialog, view);
        initData(dialog, view);
    }

    private void bindViews(ZfbAccountDialog dialog, View root) {
        // The cast throws ClassCastException if that id resolves to a view that is not an
        // EditText.
        dialog.accountInput = (EditText) root.findViewById(R.id.dlg_zfb_account_input);
    }

    private void initListeners(ZfbAccountDialog dialog, View root) {
    }

    private void initData(ZfbAccountDialog dialog, View root) {
    }

}
