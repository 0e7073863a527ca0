/*
 * Shows the user's avatar, nickname, and phone, email and password binding states, and sends each
 * row to its edit flow. The fragment registers with UserInfoManager in setupViews and unregisters
 * in onDestroy. onUserInfo redraws the avatar, nickname, binding rows and notice from the bean it
 * receives. A new avatar goes through a permission request, then a camera or album choice handed
 * to the AvatarUploadPage presenter. Edit screens open through UserLauncher.launchUserInfoEdit
 * with a mode key, and the password row first requires a bound phone or email.
 */
package com.gg.box.fragment.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.android.lib.dialog2.DialogManager;
import com.app.android.lib.byte_ui.ImageLoader;
import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.bean.common.UploadBean;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.builder.NoticeDialog;
import com.gg.box.listener.common.PermissionCallback;
import com.gg.box.listener.toggle.ToggleListener;
import com.gg.box.callback.DefaultCallback;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.launcher.UserLauncher;
import com.gg.box.launcher.WebLauncher;
import com.gg.box.user.UserInfoManager;
import com.gg.box.void_.account.AvatarUploadPage;
import com.gg.box.presenter.dialog.PermissionPresenter;
import com.gg.gamebox.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class UserInfoFragment extends BaseToolbarFragment<AvatarUploadPage> implements ToggleListener {
    @FindView(R.id.fragment_user_info_avatar_icon)
    protected ImageView avatarIcon;
    @FindView(R.id.fragment_user_info_notice)
    protected TextView notice;
    @FindView(R.id.fragment_user_info_nick_name_desc)
    protected TextView nickNameDesc;
    @FindView(R.id.fragment_user_info_bind_phone_desc)
    protected TextView bindPhoneDesc;
    @FindView(R.id.fragment_user_info_bind_email_desc)
    protected TextView bindEmailDesc;
    @FindView(R.id.fragment_user_info_fix_pwd_desc)
    protected TextView fixPwdDesc;

    @Override
    protected void setupViews(LayoutInflater inflater, View content) {
        super.setupViews(inflater, content);
        // This registration is paired with removeListener in onDestroy. Without that removal the
        // manager would keep a reference to the destroyed fragment and keep calling it.
        UserInfoManager.INSTANCE.addListener(this);
    }

    @Override
    protected String getName() {
        return "UserInfoFragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected int getRefreshViewId() {
        return R.id.fragment_user_info;
    }

    @Override
    public void onUserInfo(UserInfoBean bean) {
        // Dismisses any dialog shown for this activity, such as the password notice dialog, before
        // the rows are redrawn.
        DialogManager.getInstance().dismiss(activity);
        ImageLoader.RequestBuilder requestBuilder = new ImageLoader.RequestBuilder();
        // The avatar is loaded from bean.icon into avatarIcon and drawn as a circle.
        requestBuilder = requestBuilder.context(activity).model(bean.icon);
        requestBuilder.into(avatarIcon).circleAvatar().build();
        nickNameDesc.setText(bean.name);
        /* 绑定手机*/
        bindPhoneDesc.setText(bean.checkBindPhone() ? R.string.text_user_phone_bind : R.string.text_user_phone_unbind);
        // setSelected mirrors checkBindPhone so that bound and unbound rows can be styled apart.
        bindPhoneDesc.setSelected(bean.checkBindPhone());
        /* 绑定邮箱*/
        bindEmailDesc.setText(bean.checkBindEmail() ? R.string.text_user_phone_bind : R.string.text_user_phone_unbind);
        // The email row reuses the phone row's bound and unbound strings.
        bindEmailDesc.setSelected(bean.checkBindEmail());
        /* 修改密码*/
        fixPwdDesc.setText(bean.checkBindPwd() ? R.string.text_user_pwd_bind : R.string.text_user_pwd_unbind);
        // The password row above gets text but no selected state, unlike the phone and email rows.
        // The notice is always this fixed resource string.
        notice.setText(R.string.text_user_info_notice);
    }

    /**
     * All four upload callbacks are empty, so upload progress and results change nothing here. In
     * this fragment only onUserInfo updates the avatar view.
     */
    @Override
    public void onUploadStart(UploadBean progress) {
    }

    @Override
    public void onUploadProgress(UploadBean progress) {
    }

    @Override
    public void onUploadSuccess(UploadBean progress) {
    }

    @Override
    public void onUploadFailed(UploadBean progress) {
    }

    @ViewClick(R.id.fragment_user_info_avatar_txt)
    void onAvatarClick(View view) {
        // The image source picker is opened from onGranted(). onDenied does nothing, so the screen
        // stays as it was.
        WebLauncher.launchPermissionRequest(activity, PermissionPresenter.PERMISSIONS, new PermissionCallback() {

            @Override
            public void onGranted() {
                // Choice labels come from array_choice_icon_type. Position 0 opens the camera and
                // any other position opens the album, so the array's first entry must be the
                // camera option.
                WebLauncher.launchChoice(activity, UserInfoFragment.this.getResources().getStringArray(R.array.array_choice_icon_type), new DefaultCallback() {
                    @Override
                    public void onChoice(int position) {
                        /* 调用相机*/
                        if (0 == position) {
                            presenter.openCamera();
                        } else {
                        /* 调用系统图库*/
                            presenter.openAlbum();
                        }
                    }
                });
            }

            @Override
            public String getRationale() {
                return getString(R.string.dlg_update_fix_icon_need_permission);
            }

            @Override
            public String getDeniedMessage() {
                return getString(R.string.dlg_update_fix_icon_need_permission_fail);
            }

            @Override
            public void onDenied() {
            }

        });
    }

    /* 修改昵称*/
    @ViewClick(R.id.fragment_user_info_nick_name_txt)
    void onNickNameClick(View view) {
        // nick_name is one of the mode keys passed to launchUserInfoEdit. Every call in this
        // fragment passes null as the last argument.
        UserLauncher.launchUserInfoEdit(activity, "nick_name", null);
    }

    /* 绑定手机号*/
    @ViewClick(R.id.fragment_user_info_bind_phone)
    void onBindPhoneClick() {
        /* 手机号码已绑定*/
        if (UserInfoManager.INSTANCE.isBindPhone()) {
            // The check reads UserInfoManager's current state rather than the bean last drawn, so
            // the toast follows the manager even if the label is stale.
            ToastManager.getInstance().showLong(R.string.toast_bind_phone_is_already_bind);
        } else {
            /* 跳转绑定页面*/
            UserLauncher.launchUserInfoEdit(activity, "bind_phone", null);
        }
    }

    /* 绑定邮箱*/
    @ViewClick(R.id.fragment_user_info_bind_email_txt)
    void onBindEmailClick() {
        /* 邮箱已绑定*/
        if (UserInfoManager.INSTANCE.isBindEmail()) {
            ToastManager.getInstance().showLong(R.string.toast_bind_email_is_already_bind);
        } else {
            /* 跳转绑定页面*/
            UserLauncher.launchUserInfoEdit(activity, "bind_email", null);
        }
    }

    /* 修改密码*/
    @ViewClick(R.id.fragment_user_info_fix_pwd_txt)
    void onFixPwdClick(View view) {
        // Changing the password needs a bound email or phone. With neither, a notice dialog offers
        // both: its cancel button binds email, its sure button binds phone, and a title click
        // dismisses it.
        if (UserInfoManager.INSTANCE.isBindEmail() || UserInfoManager.INSTANCE.isBindPhone()) {
            UserLauncher.launchUserInfoEdit(activity, "fix_pwd", null);
        } else {
            DialogManager.getInstance().show(new NoticeDialog(activity).setContentRes(R.string.dlg_fix_pwd_need_bind_phone_or_email).setCancelTextRes(R.string.dlg_user_bind_email).setCancelListener((view1) -> {
                // The dialog buttons reuse onBindEmailClick and onBindPhoneClick, which recheck
                // the binding state before opening an edit screen.
                onBindEmailRequired(view1);
            }).setSureTextRes(R.string.dlg_user_bind_phone).setSureListener((v) -> {
                onBindPhoneRequired(v);
            }).setTitleClickListener((v) -> {
                dismissDialog(v);
            }));
        }
    }

    private void onBindEmailRequired(View view) {
        onBindEmailClick();
    }

    private void onBindPhoneRequired(View view) {
        onBindPhoneClick();
    }

    private void dismissDialog(View view) {
        DialogManager.getInstance().dismiss(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserInfoManager.INSTANCE.removeListener(this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // swipeRefreshLayout is inherited from the base class, and this override only forwards the
        // flag to it.
        swipeRefreshLayout.setRefreshing(refreshing);
    }

}
