/*
 * A two-button notice dialog that collects the title, content, button labels and listeners through
 * chained setters and applies them in onInitView. Each text is written only when it is non-empty,
 * so the layout's defaults remain otherwise. The resource setters resolve the string through
 * mContext as soon as they are called. The overrides of the base click handlers call super first
 * and then the optional listener, passing the matching button as its view.
 */
package com.gg.box.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.android.lib.dialog.BaseDialog;
import com.gg.box.widget.dlg.DlgTitleView;
import com.gg.gamebox.R;

import ken.android.view.FindView;

/**
 * 通知性dialog, 双按钮提示
 */
public class NoticeDialog extends BaseDialog {

	// region: member

	private CharSequence mTitle;
	private CharSequence content;
	private CharSequence sureText;
	private CharSequence cancelText;
	private View.OnClickListener sureListener;
	private View.OnClickListener cancelListener;
	private View.OnClickListener titleClickListener;

	/**
	 * Package-visible so NoticeDialogBinder can assign them.
	 */
	@FindView(R.id.dlg_notice_title)			DlgTitleView titleView;
	@FindView(R.id.dlg_notice_content)			TextView contentView;
	@FindView(R.id.dlg_two_btn_cancel)			TextView cancelButton;
	@FindView(R.id.dlg_two_btn_sure)			TextView sureButton;

	// endregion

	// region: life cycle

	public NoticeDialog(Context context) {
		super(context);
	}

	// endregion

	//#region 设置dialog

	public NoticeDialog setTitleText(CharSequence title) {
		this.mTitle = title;
		return this;
	}

	public NoticeDialog setTitleRes(int resId) {
		this.mTitle = mContext.getResources().getString(resId);
		return this;
	}

	public NoticeDialog setContent(CharSequence content) {
		this.content = content;
		return this;
	}

	public NoticeDialog setContentRes(int resId) {
		this.content = mContext.getResources().getString(resId);
		return this;
	}

	public NoticeDialog setSureText(CharSequence sureText) {
		this.sureText = sureText;
		return this;
	}

	public NoticeDialog setSureTextRes(int resId) {
		this.sureText = mContext.getResources().getString(resId);
		return this;
	}

	public NoticeDialog setCancelText(CharSequence cancelText) {
		this.cancelText = cancelText;
		return this;
	}

	public NoticeDialog setCancelTextRes(int resId) {
		this.cancelText = mContext.getResources().getString(resId);
		return this;
	}

	// 取消按钮的监听可选
	public NoticeDialog setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
		return this;
	}

	public NoticeDialog setSureListener(View.OnClickListener sureListener) {
		this.sureListener = sureListener;
		return this;
	}

	// 设置标题关闭图标的点击监听
	public NoticeDialog setTitleClickListener(View.OnClickListener titleClickListener) {
		this.titleClickListener = titleClickListener;
		return this;
	}

	//#endregion

	@Override
	protected void onInitView(View view) {
		// Registers the layout's two buttons with the base dialog, whose clicks arrive in the
		// onCancelButtonClick and onSureButtonClick overrides below.
		bindCancelButton(R.id.dlg_two_btn_cancel);
		bindSureButton(R.id.dlg_two_btn_sure);

		// TextUtils.isEmpty treats null and zero-length text alike, so an unset or empty title
		// keeps whatever the layout shows.
		if (!TextUtils.isEmpty(mTitle)) {
			titleView.setText(mTitle);
		}

		if (!TextUtils.isEmpty(content)) {
			contentView.setText(content);
		}

		if (!TextUtils.isEmpty(cancelText)) {
			cancelButton.setText(cancelText);
		}

		if (!TextUtils.isEmpty(sureText)) {
			sureButton.setText(sureText);
		}

		// 设置标题的点击事件
		if (titleClickListener != null) {
			titleView.addCloseIcon();
			// The close callback carries no view, so titleView is passed as the clicked view to
			// fit the OnClickListener signature.
			titleView.setOnDlgTitleViewClickListener(new DlgTitleView.OnCloseListener() {
				@Override
				public void onClose() {
					titleClickListener.onClick(titleView);
				}
			});
		}
	}

	@Override
	protected void onCancelButtonClick() {
		// The base handling runs before the caller's listener; with no listener set, only the base
		// handling happens.
		super.onCancelButtonClick();

		if (cancelListener != null) {
			cancelListener.onClick(cancelButton);
		}
	}

	@Override
	protected void onSureButtonClick() {
		super.onSureButtonClick();

		if (sureListener != null) {
			sureListener.onClick(sureButton);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dlg_notice;
	}

}
