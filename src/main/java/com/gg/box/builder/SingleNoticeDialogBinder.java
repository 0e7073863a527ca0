/*
 * Finds SingleNoticeDialog's title, content and button views by id under the root view and writes
 * them into the dialog's package-visible fields.
 */
package com.gg.box.builder;

import android.view.View;
import android.widget.TextView;

import com.gg.box.widget.dlg.DlgTitleView;
import com.gg.gamebox.R;

public class SingleNoticeDialogBinder {

	/**
	 * Binding happens first, followed by the listener and data steps, whose bodies are empty. A
	 * missing id leaves null, and a wrong view type throws ClassCastException.
	 */
	public SingleNoticeDialogBinder(SingleNoticeDialog dialog, View view) {
		bindViews(dialog, view);
		initListeners(dialog, view);
		initData(dialog, view);
	}

	private void bindViews(SingleNoticeDialog dialog, View root) {
		dialog.titleView = (DlgTitleView) root.findViewById(R.id.dlg_single_notice_title);
		dialog.contentView = (TextView) root.findViewById(R.id.dlg_single_notice_content);
		dialog.confirmButton = (TextView) root.findViewById(R.id.dlg_single_notice_btn);
	}

	private void initListeners(SingleNoticeDialog dialog, View root) {
	}

	private void initData(SingleNoticeDialog dialog, View root) {
	}

}
