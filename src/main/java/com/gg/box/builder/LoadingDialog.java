/*
 * A loading dialog whose message can be set before or after its view exists. Once onInitView has
 * found the TextView, setMessage writes to it; before that, the text is kept for onInitView to
 * apply. A null or empty stored message leaves the layout's own text in place.
 */
package com.gg.box.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.android.lib.dialog.BaseLoadingDialog;
import com.gg.gamebox.R;

public class LoadingDialog extends BaseLoadingDialog {

	private TextView mTextView;
	private String message;

	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog setMessage(String message) {
		if (mTextView != null) {
			mTextView.setText(message);
		} else {
			this.message = message;
		}
		return this;
	}

	@Override
	protected void onInitView(View view) {
		mTextView = view.findViewById(R.id.dlg_loading_text);

		if (TextUtils.isEmpty(message)) {
			return;
		}

		mTextView.setText(message);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dlg_loading;
	}

}
