/*
 * Fills ChoiceDialog's title and recycler fields by looking up their ids under the given root view
 * and writing them straight into the dialog's package-visible fields.
 */
package com.gg.box.builder;

import android.view.View;

import com.gg.box.widget.dlg.DlgTitleView;
import com.gg.box.widget.recycler.CustomRecyclerView;
import com.gg.gamebox.R;

public class ChoiceDialogBinder {

    /**
     * Binding runs first, followed by the listener and data steps, whose bodies are empty.
     */
    public ChoiceDialogBinder(ChoiceDialog dialog, View view) {
        bindViews(dialog, view);
        initListeners(dialog, view);
        initData(dialog, view);
    }

    private void bindViews(ChoiceDialog dialog, View root) {
        dialog.titleView = (DlgTitleView) root.findViewById(R.id.dlg_choice_layout_title);
        dialog.recyclerView = (CustomRecyclerView) root.findViewById(R.id.dlg_choice_layout_recycle);
    }

    private void initListeners(ChoiceDialog dialog, View root) {
    }

    private void initData(ChoiceDialog dialog, View root) {
    }

}
