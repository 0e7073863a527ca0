/*
 * Shows the privacy agreement and the user agreement as two tabbed web pages, plus a bottom bar
 * with agree and disagree buttons that appears only until the user has agreed. initPages builds
 * both page fragments and hands them to the presenter. setupViews hides the bar once agreement is
 * stored on the app object. Agreeing records the flag, starts the init splash activity and closes
 * the current activity, while disagreeing only closes it.
 */
package com.gg.box.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.gg.box.activity.InitActivity;
import com.gg.box.application.GGApp;
import com.gg.box.case_.fragment.TitleBarFragment;
import com.gg.box.fragment.dialog.WebViewFragment;
import com.gg.box.fragment.webzoom.TextZoomWebFragment;
import com.gg.box.config.ConfigManager;
import com.gg.box.presenter.base.TabFragmentPresenter;
import com.gg.gamebox.R;

import ken.android.view.ViewClick;

public class UserAgreementPageFragment extends TitleBarFragment<TabFragmentPresenter> {

    @Override
    protected int getTitleLayout() {
        return 0;
    }


    @Override
    protected void initPages() {
        // Pages are added privacy first and user second, and that is the order in which the
        // presenter receives them. Both pages get has_title false, and only their url from
        // ConfigManager differs.
        tabArrayResId = R.array.array_agreement_tab;
        WebViewFragment privacyFragment = new TextZoomWebFragment();
        Bundle privacyArgs = new Bundle();
        privacyArgs.putBoolean("has_title", false);
        privacyArgs.putString("url", ConfigManager.getInstance().getPrivacyAgreement());
        privacyFragment.setArguments(privacyArgs);
        presenter.addFragment(privacyFragment);
        WebViewFragment userFragment = new TextZoomWebFragment();
        Bundle userArgs = new Bundle();
        userArgs.putBoolean("has_title", false);
        userArgs.putString("url", ConfigManager.getInstance().getUserAgreement());
        userFragment.setArguments(userArgs);
        presenter.addFragment(userFragment);
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View content) {
        super.setupViews(inflater, content);
        // The bar shows only while privacy agreement is not recorded, so opening this screen after
        // agreeing shows the pages without the bar.
        final int visibility = GGApp.instance.isPrivacyAgreed() ? View.GONE : View.VISIBLE;
        content.findViewById(R.id.fragment_user_agreement_pager_bottom).setVisibility(visibility);
    }

    /* 不同意*/
    @ViewClick(R.id.fragment_user_agreement_pager_cancel)
    void onCancelClick() {
        activity.finish();
    }

    /* 同意*/
    @ViewClick(R.id.fragment_user_agreement_pager_sure)
    void onSureClick() {
        // The flag is set before InitActivity starts, so the next screen already sees the
        // agreement as recorded.
        GGApp.instance.setPrivacyAgreed();
        /* 跳转初始化闪屏*/
        InitActivity.start(activity);
        activity.finish();
    }

    @Override
    protected String getName() {
        return "UserAgreementPageFragment";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_agreement_pager;
    }


}
