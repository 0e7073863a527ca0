/*
 * Checks the profile page. Nickname, phone, email and password are each changed through a dialog,
 * and the new value must appear on the page and in the server's user record. The avatar tests
 * cover the three paths after a tap: the album path through pick, crop and upload, a cancelled
 * permission request, and the camera when storage is unusable. confirm fills a dialog's input and
 * taps the shared confirm button. open waits whenever a tap starts a new activity before the
 * dialog there is used.
 */
package com.gg.box.fragment.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.builder.ChoiceDialog;
import com.gg.box.builder.NoticeDialog;
import com.gg.box.launcher.UserLauncher;
import com.gg.box.presenter.dialog.PermissionPresenter;
import com.gg.box.user.UserInfoManager;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile page: nickname, phone, email and password, each saved on the server and shown, and
 * the avatar: permission, camera or album, upload.
 */
public class UserInfoFragmentTest extends AccountTestBase {

    /**
     * Fills the dialog input with the given id and then taps dlg_two_btn_sure, the confirm button
     * these dialogs share.
     */
    private void confirm(Dialog dialog, int inputId, String text) {
        ((EditText) dialog.findViewById(inputId)).setText(text);
        dialog.findViewById(R.id.dlg_two_btn_sure).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void nicknameBindsAndPasswordAreSavedAndShown() throws Exception {
        guest();
        open(() -> UserLauncher.launchUserInfo(RuntimeEnvironment.getApplication()));
        View root = page().getView();
        String name = serverInfo().name;
        host.until(() -> name.equals(text(root, R.id.fragment_user_info_nick_name_desc)));

        // No phone or email yet: a password needs one of them bound first.
        click(root, R.id.fragment_user_info_fix_pwd_txt);
        // With no phone or email bound, the password entry only shows a notice. Confirming that
        // notice opens the phone binding page, where the phone dialog appears.
        assertEquals("设置密码前请先绑定手机或邮箱", ((TextView) dialog().findViewById(R.id.dlg_notice_content)).getText().toString());
        open(() -> dialog().findViewById(R.id.dlg_two_btn_sure).performClick());
        confirm(dialog(), R.id.dlg_user_bind_phone_input, "13900000009");
        awaitToast("手机绑定成功");
        assertEquals("已绑定", text(root, R.id.fragment_user_info_bind_phone_desc));
        // The server's record must now mark the phone as bound. Tapping the phone entry again only
        // toasts that a phone is already bound.
        assertEquals(1, serverInfo().isBindPhone);
        click(root, R.id.fragment_user_info_bind_phone);
        awaitToast("已绑定手机");

        open(() -> click(root, R.id.fragment_user_info_nick_name_txt));
        // The nickname dialog opens filled with the current name.
        assertEquals(name, ((EditText) dialog().findViewById(R.id.dlg_user_nick_name_input)).getText().toString());
        confirm(dialog(), R.id.dlg_user_nick_name_input, "新昵称");
        awaitToast("昵称修改成功");
        assertEquals("新昵称", text(root, R.id.fragment_user_info_nick_name_desc));
        assertEquals("新昵称", serverInfo().name);

        open(() -> click(root, R.id.fragment_user_info_bind_email_txt));
        confirm(dialog(), R.id.dlg_user_bind_email_input, "me@example.com");
        awaitToast("邮箱绑定成功");
        assertEquals(1, serverInfo().isBindEmail);

        // The first password needs no old one; after that the old one is asked and checked.
        open(() -> click(root, R.id.fragment_user_info_fix_pwd_txt));
        // The first password dialog hides the old password field, and once saved the server marks
        // the password as set.
        assertEquals(View.GONE, dialog().findViewById(R.id.dlg_update_pwd_ori).getVisibility());
        confirm(dialog(), R.id.dlg_update_pwd_new, "abcdef");
        awaitToast("密码修改成功");
        assertEquals(1, serverInfo().isBindPwd);
        assertEquals("修改", text(root, R.id.fragment_user_info_fix_pwd_desc));

        // The second time, the old password field is shown. A wrong old password gives an error
        // toast and leaves the dialog open, so it is retried with the right one.
        open(() -> click(root, R.id.fragment_user_info_fix_pwd_txt));
        Dialog pwd = dialog();
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.dlg_update_pwd_ori).getVisibility());
        ((EditText) pwd.findViewById(R.id.dlg_update_pwd_ori)).setText("wrong1");
        confirm(pwd, R.id.dlg_update_pwd_new, "123abc");
        awaitToast("原密码错误");
        ((EditText) pwd.findViewById(R.id.dlg_update_pwd_ori)).setText("abcdef");
        confirm(pwd, R.id.dlg_update_pwd_new, "123abc");
        awaitToast("密码修改成功");
        assertTrue(UserInfoManager.INSTANCE.isBindPwd());
    }

    @Test
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        guest();
        // With permissions granted and storage emulated, the avatar tap goes straight to the
        // choice dialog with its two entries.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionPresenter.PERMISSIONS);
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        Activity profile = open(() -> UserLauncher.launchUserInfo(RuntimeEnvironment.getApplication()));
        open(() -> click(page().getView(), R.id.fragment_user_info_avatar_txt));
        host.until(() -> dialog() instanceof ChoiceDialog);
        RecyclerView choices = dialog().findViewById(R.id.dlg_choice_layout_recycle);
        host.until(() -> choices.getChildCount() == 2);
        // The entry at index 1 leads to the ACTION_PICK intent checked below. The camera test taps
        // index 0.
        choices.getChildAt(1).performClick();

        ShadowActivity shadow = shadowOf(profile);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning a picked image URI makes the page start a crop activity, which names its
        // output file in EXTRA_OUTPUT.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a few bytes to the crop output path, so a file exists to upload when the crop
        // result comes back.
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        // After the upload, the local user's icon must end in ".png" and match the server's
        // record.
        host.until(() -> UserInfoManager.INSTANCE.getUserInfo().icon != null);
        assertTrue(UserInfoManager.INSTANCE.getUserInfo().icon.endsWith(".png"));
        assertEquals(UserInfoManager.INSTANCE.getUserInfo().icon, serverInfo().icon);
    }

    /**
     * No permissions are granted, so the avatar tap first shows a notice. Confirming it asks for
     * permission.
     */
    @Test
    public void cancelledAvatarPermissionRequestOpensNoPicker() throws Exception {
        guest();
        open(() -> UserLauncher.launchUserInfo(RuntimeEnvironment.getApplication()));
        Activity ask = open(() -> click(page().getView(), R.id.fragment_user_info_avatar_txt));
        host.until(() -> dialog() instanceof NoticeDialog);
        dialog().findViewById(R.id.dlg_two_btn_sure).performClick();
        // Delivers a permission result with empty permission and grant arrays, as a cancelled
        // request does. The page must stay current and only toast the failure.
        ask.onRequestPermissionsResult(18, new String[0], new int[0]);
        host.run(300);
        assertSame(ask, host.current());
        awaitToast(ask.getString(R.string.dlg_update_fix_icon_need_permission_fail));
    }

    @Test
    public void cameraWithoutUsableStorageOnlySaysSo() throws Exception {
        guest();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionPresenter.PERMISSIONS);
        // Storage is not emulated, so choosing the camera at index 0 must only toast that storage
        // is unusable.
        ShadowEnvironment.setIsExternalStorageEmulated(false);
        open(() -> UserLauncher.launchUserInfo(RuntimeEnvironment.getApplication()));
        open(() -> click(page().getView(), R.id.fragment_user_info_avatar_txt));
        host.until(() -> dialog() instanceof ChoiceDialog);
        RecyclerView choices = dialog().findViewById(R.id.dlg_choice_layout_recycle);
        host.until(() -> choices.getChildCount() == 2);
        choices.getChildAt(0).performClick();

        awaitToast("存储不可用");
    }
}
