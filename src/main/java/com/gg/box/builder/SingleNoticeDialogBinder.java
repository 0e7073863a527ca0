package com.gg.box.builder;

import android.view.View;
import android.widget.TextView;

import com.gg.box.widget.dlg.DlgTitleView;
import com.gg.gamebox.R;

public class SingleNoticeDialogBinder {

	public SingleNoticeDialogBinder(SingleNoticeDialog dialog, View view) {
		bindViews(dialog, view);
		initListeners(dialog, view);
		initData(dialog, view);
	}

	private void bindViews(SingleNoticeDialog $, View root) {
		$.titleView = (DlgTitleView) root.findViewById(R.id.dlg_single_notice_title);
		$.contentView = (TextView) root.findViewById(R.id.dlg_single_notice_content);
		$.confirmButton = (TextView) root.findViewById(R.id.dlg_single_notice_btn);
	}

	private void initListeners(SingleNoticeDialog $, View root) {
	}

	private void initData(SingleNoticeDialog $, View root) {
	}

}
