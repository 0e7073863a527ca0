/*
 * Looks up NoticeDialog's title, content and both button views by id under the given root and
 * stores them in the dialog's package-visible fields.
 */
package com.gg.box.builder;

import android.view.View;
import android.widget.TextView;

import com.gg.box.widget.dlg.DlgTitleView;
import com.gg.gamebox.R;

public class NoticeDialogBinder {

	/**
	 * Binding runs first, followed by the listener and data steps, which are empty. An id missing
	 * from the root leaves a null field, and a mismatched view type throws ClassCastException.
	 */
	public NoticeDialogBinder(NoticeDialog dialog, View view) {
		bindViews(dialog, view);
		initListeners(dialog, view);
		initData(dialog, view);
	}

	private void bindViews(NoticeDialog dialog, View root) {
		dialog.titleView = (DlgTitleView) root.findViewById(R.id.dlg_notice_title);
		dialog.contentView = (TextView) root.findViewById(R.id.dlg_notice_content);
		dialog.cancelButton = (TextView) root.findViewById(R.id.dlg_two_btn_cancel);
		dialog.sureButton = (TextView) root.findViewById(R.id.dlg_two_btn_sure);
	}

	private void initListeners(NoticeDialog dialog, View root) {
	}

	private void initData(NoticeDialog dialog, View root) {
	}

}
