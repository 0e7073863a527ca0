/*
 * Changes the user's avatar in two chained requests. openAlbum or openCamera starts the image
 * picker. Its result comes back through onActivityResult, which reads the chosen file,
 * Base64-encodes it and uploads it with Base64ImageRequest. uploadAvatar then saves the returned
 * image path to the profile and stores its URL in UserInfoManager. Separately, onLoadData fetches
 * fresh user info into UserInfoManager, and onUserInfo passes any user info it receives on to the
 * view.
 */
package com.gg.box.void_.account;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.app.android.lib.dialog2.DialogManager;
import com.app.android.lib.lifecycle.ResultCallback;
import com.app.android.lib.byte_ui.DensityUtils;
import com.app.android.lib.byte_ui.ImagePicker;
import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.bean.common.ImageBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.user.UserInfoManager;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.app.Base64ImageRequest;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.api.user.UserSaveRequest;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.listener.user.UserInfoListener;
import com.gg.box.listener.toggle.ToggleListener;
import com.qq.e.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

public class AvatarUploadPage extends TitleBarPresenter<ToggleListener> implements UserInfoListener {
    @Override
    public void onUserInfo(UserInfoBean user) {
        view.onUserInfo(user);
    }

    /**
     * The parent class handles the result first. Then ImagePicker gets the raw result with a 50dp
     * by 50dp size and the "icon" argument, and it hands back a file path string to upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker.onActivityResult(activity, mHandler, requestCode, resultCode, data, DensityUtils.dp2px(50.0F), DensityUtils.dp2px(50.0F), "icon", new ResultCallback() {
            @Override
            public void onResult(String result) {
                try {
                    FileInputStream fis = new FileInputStream(result);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192]; // 缓冲区
                    int len;
                    // The loop reads until read returns -1, which marks the end of the stream.
                    // Only len bytes are copied each time, so a short final chunk adds no stale
                    // bytes from the earlier read.
                    while ((len = fis.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                    fis.close();
                    byte[] imageBytes = baos.toByteArray();
                    baos.close();
                    // Flag 0 is Base64.DEFAULT, which breaks the encoded text into lines rather
                    // than giving one unbroken string.
                    String base64 = Base64.encodeToString(imageBytes, 0);
                    Base64ImageRequest request = new Base64ImageRequest();
                    request.setBase64Image(base64);
                    request.setCallback(new ResponseCallback<ImageBean>() {
                        @Override
                        public void onSuccess(ResponseBean<ImageBean> data) {
                            // A successful image upload does not hide the loading dialog.
                            // uploadAvatar's onFinish hides it after the profile save ends.
                            uploadAvatar(data.data);
                        }

                        // uploadAvatar never runs on this path, so the loading dialog must be
                        // hidden here.
                        @Override
                        public void onError(ResponseBean<ImageBean> data) {
                            DialogManager.getInstance().dismissLoading(activity);
                            ToastManager.getInstance().showLong(R.string.toast_img_upload_fail);
                        }
                    });
                    request.start();
                } catch (Exception e) {
                    DialogManager.getInstance().dismissLoading(activity);
                    ToastManager.getInstance().showLong(R.string.toast_img_upload_fail);
                }
            }
        });
    }

    public void uploadAvatar(final ImageBean image) {
        // Only the icon field is filled, with empty strings for name, phone and email. The server
        // gets image.path, while image.url is what gets stored locally in onSuccess.
        final UserSaveRequest request = UserInfoEditPage.buildUpdateRequest("", image.path, "", "");
        executeRequest(request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(ResponseBean<String> data) {
                UserInfoManager.INSTANCE.updateIconAndName(image.url, "");
            }

            @Override
            public void onError(ResponseBean<String> data) {
                ToastManager.getInstance().showLong(R.string.toast_img_upload_fail);
            }

            @Override
            public void onFinish(ResponseBean<String> data) {
                DialogManager.getInstance().dismissLoading(activity);
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The spinner shows from before the request until it has finished.
        view.setRefreshing(true);
        UserInfoRequest request = new UserInfoRequest();
        request.setCallback(new ResponseCallback<UserInfoBean>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoBean> data) {
                UserInfoManager.INSTANCE.saveUserInfo(data.data);
            }

            @Override
            public void onFinish(ResponseBean<UserInfoBean> data) {
                view.setRefreshing(false);
            }
        });
        request.start();
    }

    /**
     * This check only shows a toast when icon is null or empty. A non-empty value has no effect.
     */
    protected void checkIcon(String icon) {
        if (TextUtils.isEmpty(icon)) {
            ToastManager.getInstance().showLong(activity.getResources().getString(com.gg.gamebox.R.string.toast_update_user_icon_fail));
            return;
        }
    }

    public void openAlbum() {
        ImagePicker.pickImage(activity);
    }

    public void openCamera() {
        ImagePicker.captureImage(activity);
    }
}
