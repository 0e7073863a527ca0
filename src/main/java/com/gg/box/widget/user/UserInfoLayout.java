/*
 * Shows the user's avatar, name, total coins and today's coins. After inflation it binds four
 * child views and fills them from UserInfoManager.INSTANCE's current info. While attached to a
 * window, it is registered as a UserInfoListener so later updates refresh the same views through
 * onUserInfo. A click anywhere on the layout opens the user info screen through UserLauncher.
 */
package com.gg.box.widget.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.lib.byte_ui.ActivityUtils;
import com.app.android.lib.byte_ui.ImageLoader;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.user.UserInfoManager;
import com.gg.box.launcher.UserLauncher;
import com.gg.box.listener.user.UserInfoListener;
import com.gg.gamebox.R;

public class UserInfoLayout extends LinearLayout implements UserInfoListener {

    private ImageView iconView;
    private TextView nameText;
    private TextView totalCoinText;
    private TextView todayCoinText;

    public UserInfoLayout(Context context) {
        super(context);
    }

    public UserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These ids must exist in the inflated children; otherwise the fields stay null and
        // onUserInfo fails when it sets text.
        iconView = findViewById(R.id.fragment_user_layout_icon);
        nameText = findViewById(R.id.fragment_user_layout_name);
        totalCoinText = findViewById(R.id.fragment_user_layout_total_coin);
        todayCoinText = findViewById(R.id.fragment_user_layout_today_coin);

        // This runs before the view is attached and the listener is registered, so the current
        // info shows at once. onUserInfo reads fields without a null check, so getUserInfo must
        // return a non-null bean here.
        onUserInfo(UserInfoManager.INSTANCE.getUserInfo()); //获取用户个人信息

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserLauncher.launchUserInfo(getContext()); //跳转个人信息界面
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal on detach, so the manager only calls back while the
        // view is on screen.
        UserInfoManager.INSTANCE.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UserInfoManager.INSTANCE.removeListener(this);
    }

    @Override
    public void onUserInfo(UserInfoBean userInfoBean) {
        // The avatar is loaded in the Activity resolved from this view's context and shown as a
        // circle.
        new ImageLoader.RequestBuilder().context(ActivityUtils.getActivity(getContext())).model(userInfoBean.icon).into(iconView).circleAvatar().build();
        nameText.setText(userInfoBean.name); //设置用户昵称
        // %s formats any field type as text; a null value shows as "null".
        totalCoinText.setText(String.format("%s", userInfoBean.totalScore)); //设置用户总金币
        todayCoinText.setText(String.format("%s", userInfoBean.today_coin)); //设置用户今日金币
    }
}
