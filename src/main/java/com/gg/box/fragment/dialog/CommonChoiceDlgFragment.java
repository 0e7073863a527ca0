/*
 * Shows a list of strings as a choice dialog through the shared DialogManager; the presenter is
 * the dialog callback, so the picked item goes straight to it rather than through this fragment.
 */
package com.gg.box.fragment.dialog;

import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.builder.ChoiceDialog;
import com.gg.box.callback.ListCallback;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.presenter.dialog.BinderResultPresenter;

import java.util.ArrayList;

public class CommonChoiceDlgFragment extends BaseToolbarFragment<BinderResultPresenter> implements ListCallback {

    @Override
    public void showChoiceList(ArrayList<String> list) {
        DialogManager.getInstance().show(new ChoiceDialog(activity)
                .setItems(list)
                .setCallback(presenter));
    }

    @Override
    protected String getName() {
        return "CommonChoiceDlgFragment";
    }

}
