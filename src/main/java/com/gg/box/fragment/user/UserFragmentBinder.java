/*
 * Ties UserFragment's view fields and click handlers to the ids of an inflated layout by hand, the
 * same bindings its annotations declare. The constructor fills the fields first, then attaches the
 * listeners, then calls an empty optional step, so every field is set before any handler can run.
 * Each listener only forwards to the matching package-private fragment method, which is why the
 * binder sits in the fragment's package.
 */
package com.gg.box.fragment.user;

import android.view.View;

import com.gg.gamebox.R;

public class UserFragmentBinder {
    public UserFragmentBinder(UserFragment target, View resource) {
        this.bindViews(target, resource);
        this.bindClickListeners(target, resource);
        this.bindOptional(target, resource);
    }

    /**
     * A missing id leaves its field null, since findViewById returns null for ids it does not
     * find.
     */
    private void bindViews(UserFragment target, View resource) {
        target.userInfoLayout = resource.findViewById(R.id.fragment_user_info_layout);
        target.vipServiceItem = resource.findViewById(R.id.fragment_user_layout_vip_service);
        target.checkVersionText = resource.findViewById(R.id.fragment_user_layout_check_version);
        target.infoText = resource.findViewById(R.id.fragment_user_layout_info);
        target.signText = resource.findViewById(R.id.fragment_user_info_layout_sign);
        target.totalCoinText = resource.findViewById(R.id.fragment_user_layout_total_coin);
        target.todayCoinText = resource.findViewById(R.id.fragment_user_layout_today_coin);
    }

    /**
     * Every id below must exist in the layout, because setOnClickListener is called directly on
     * each lookup result.
     */
    private void bindClickListeners(final UserFragment target, View resource) {
        resource.findViewById(R.id.fragment_user_layout_withdraw_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onWithdrawCashClick();
            }
        });
        resource.findViewById(R.id.fragment_user_layout_withdraw_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onWithdrawHistoryClick();
            }
        });
        resource.findViewById(R.id.fragment_user_layout_own_coin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onOwnCoinClick();
            }
        });
        resource.findViewById(R.id.fragment_user_layout_vip_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onVipServiceClick();
            }
        });
        resource.findViewById(R.id.fragment_user_layout_helper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onHelperClick();
            }
        });
        resource.findViewById(R.id.fragment_user_layout_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onPrivateClick();
            }
        });
        resource.findViewById(R.id.fragment_user_layout_check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onCheckVersionClick();
            }
        });
        resource.findViewById(R.id.fragment_user_info_layout_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The sign handler gets the clicked view so it can read that view's selected
                // state.
                target.onSignClick(clickedView);
            }
        });
        resource.findViewById(R.id.fragment_user_info_layout_switch_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onSwitchAccountClick();
            }
        });
    }

    private void bindOptional(UserFragment target, View resource) {
    }
}
