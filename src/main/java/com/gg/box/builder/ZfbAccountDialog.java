/*
 * Shows an account text input with cancel and sure buttons. It clears the flag that blocks the
 * soft keyboard, then registers both buttons with the base dialog.
 */
package com.gg.box.builder;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.app.android.lib.dialog.BaseDialog;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class ZfbAccountDialog extends BaseDialog {

	/**
	 * Package-visible so ZfbAccountDialogBinder can assign it; nothing here reads the typed text.
	 */
	@FindView(R.id.dlg_zfb_account_input)		EditText accountInput;

	public ZfbAccountDialog(Context context) {
		super(context);
	}

	@Override
	protected void onInitView(View view) {
		// 允许弹出软键盘
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		bindCancelButton(R.id.dlg_two_btn_cancel);
		bindSureButton(R.id.dlg_two_btn_sure);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dlg_zfb_account;
	}

}
