/*
 * A single-button notice dialog: chained setters store the title, content, button label and
 * listeners, and onInitView applies them. Texts are written only when non-empty, so unset ones
 * keep the layout's values. The resource variants resolve strings through mContext immediately.
 * Tapping the button runs the base sure handling and then the confirm listener, if any. The close
 * icon appears only when a title listener was set before the view was built.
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
 * 通知性dialog, 单按钮提示
 */
public class SingleNoticeDialog extends BaseDialog {

    // region: member

    private CharSequence mTitle;
    private CharSequence content;
    private CharSequence buttonText;
    private View.OnClickListener confirmListener;
    private View.OnClickListener titleClickListener;

    /**
     * Package-visible so SingleNoticeDialogBinder can assign these views.
     */
    @FindView(R.id.dlg_single_notice_title)
    DlgTitleView titleView;
    @FindView(R.id.dlg_single_notice_content)
    TextView contentView;
    @FindView(R.id.dlg_single_notice_btn)
    TextView confirmButton;

    // endregion

    // region: life cycle

    public SingleNoticeDialog(Context context) {
        super(context);
    }

    // endregion

    //#region 设置dialog

    public SingleNoticeDialog setTitleText(CharSequence title) {
        this.mTitle = title;
        return this;
    }

    public SingleNoticeDialog setTitleRes(int resId) {
        this.mTitle = mContext.getResources().getString(resId);
        return this;
    }

    public SingleNoticeDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public SingleNoticeDialog setContentRes(int resId) {
        this.content = mContext.getResources().getString(resId);
        return this;
    }

    public SingleNoticeDialog setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public SingleNoticeDialog setButtonTextRes(int resId) {
        this.buttonText = mContext.getResources().getString(resId);
        return this;
    }

    public SingleNoticeDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    // 设置标题关闭图标的点击监听
    public SingleNoticeDialog setTitleClickListener(View.OnClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
        return this;
    }

    //#endregion

    @Override
    protected void onInitView(View view) {
        // Only the sure slot is bound, so the one button's clicks arrive in onSureButtonClick
        // below.
        bindSureButton(R.id.dlg_single_notice_btn);

        // An unset or zero-length value skips the assignment, leaving the layout's text.
        if (!TextUtils.isEmpty(mTitle)) {
            titleView.setText(mTitle);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            confirmButton.setText(buttonText);
        }

        // 设置标题的点击事件
        if (titleClickListener != null) {
            titleView.addCloseIcon();
            // titleView stands in as the clicked view, since the close callback passes none.
            titleView.setOnDlgTitleViewClickListener(new DlgTitleView.OnCloseListener() {
                @Override
                public void onClose() {
                    titleClickListener.onClick(titleView);
                }
            });
        }
    }

    @Override
    protected void onSureButtonClick() {
        // super runs first, then the confirm listener receives confirmButton; a null listener
        // means only the base handling happens.
        super.onSureButtonClick();

        if (confirmListener != null) {
            confirmListener.onClick(confirmButton);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_single_notice;
    }

}
