/*
 * Base for the coin-reward dialogs: it holds a content text, two buttons and a container in which
 * a native express ad is loaded when the content is created and destroyed on dismiss. Subclasses
 * set coin before showing, call super.onCreateContent to start the ad, and then fill in the text
 * and button labels. Clicks go through the base handling first and then to the optional sure or
 * cancel callback.
 */
package com.gg.box.try_.earncoin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ad.gdt.NativeExpressAdController;
import com.app.android.lib.dialog.BaseDialog;
import com.app.android.lib.dialog.OnClickCallback;
import com.app.android.lib.byte_ui.DensityUtils;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public abstract class EarnCoinBaseDialog extends BaseDialog {
    @FindView(R.id.dlg_earn_coin_game_exit_content)
    TextView contentText;
    @FindView(R.id.dlg_earn_coin_game_exit_ad_container)
    ViewGroup mContainer;
    @FindView(R.id.dlg_two_btn_cancel)
    TextView cancelButton;
    @FindView(R.id.dlg_two_btn_sure)
    TextView confirmButton;

    private NativeExpressAdController adHelper;
    private OnClickCallback sureListener, cancelListener;
    /**
     * Coin amount that subclasses show in the content text; it is set through setCoin and read
     * as-is when the content is built.
     */
    String coin;

    public EarnCoinBaseDialog(Context context) {
        super(context);

        adHelper = new NativeExpressAdController();
        adHelper.setPosId("YOUR_GDT_POS_ID");
        adHelper.setContext(context);
    }

    public EarnCoinBaseDialog setCoin(String coin){
        this.coin = coin;
        return this;
    }

    @Override
    protected void onCreateContent(View root) {
        // The container must be handed over before init and loadAd so the ad has a place to
        // render; subclasses can redirect it by overriding getContainer.
        adHelper.setContainer(getContainer());
        adHelper.init();
        adHelper.loadAd();
    }

    protected ViewGroup getContainer(){
        return mContainer;
    }

    public void setCancelListener(OnClickCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSureListener(OnClickCallback sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    protected int getDlgWidth() {
        return DensityUtils.dp2px(320);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_earn_coin_game_exit;
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        if (cancelListener != null) cancelListener.onClick();
    }

    @Override
    protected void onSureClick() {
        super.onSureClick();
        if (sureListener != null) sureListener.onClick();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the ad controller after the dialog itself is dismissed.
        adHelper.onDestroy();
    }
}
