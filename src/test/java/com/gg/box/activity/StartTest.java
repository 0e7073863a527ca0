/*
 * Launches the app through AppHost on each of its three start paths. The path depends on flags the
 * test sets on GGApp first: with nothing set, the consent pages appear; with privacy agreed, the
 * guide asks for permissions and creates the guest; with privacy agreed and the notice shown, the
 * splash leads to the four main tabs. Dialogs are checked through the shared DialogManager and
 * located by their activity.
 */
package com.gg.box.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.AppHost;
import com.gg.box.api.base.BaseRequest;
import com.gg.box.application.GGApp;
import com.gg.box.builder.NoticeDialog;
import com.gg.box.case_.main.GuideFragment;
import com.gg.box.case_.main.InitFragment;
import com.gg.box.case_.main.MainFragment;
import com.gg.box.fragment.user.UserAgreementPageFragment;
import com.gg.box.user.UserLoginManager;
import com.gg.gamebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The three ways the app starts from its launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit creates a new test instance for every test, so each test gets its own host with no
     * controller yet.
     */
    private final AppHost host = new AppHost();

    @Test
    public void firstStartAsksForConsent() {
        Activity activity = host.launch();
        assertTrue(host.fragment() instanceof UserAgreementPageFragment);
        ViewPager pager = activity.findViewById(R.id.layout_viewpager);
        assertEquals(2, pager.getAdapter().getCount());

        // Cancelling must finish the screen and leave consent unrecorded, so a second launch asks
        // again.
        activity.findViewById(R.id.fragment_user_agreement_pager_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(GGApp.instance.isPrivacyAgreed());

        // The second launch stops the finishing activity and destroys it before building the new
        // one.
        activity = host.launch();
        activity.findViewById(R.id.fragment_user_agreement_pager_sure).performClick();
        assertTrue(GGApp.instance.isPrivacyAgreed());
        // After agreeing, 200 ms of looper time is enough for the app to move on to InitActivity
        // showing the guide.
        assertTrue(host.run(200) instanceof InitActivity);
        assertTrue(host.fragment() instanceof GuideFragment);
    }

    @Test
    public void guideAsksPermissionsThenCreatesTheGuest() throws Exception {
        GGApp.instance.setPrivacyAgreed();
        UserLoginManager.INSTANCE.performLogout();
        // Requests are sent where they cannot succeed, so creating the guest fails later and the
        // retry notice appears.
        BaseRequest.baseUrl = "http://127.0.0.1:9/";
        Activity activity = host.launch();
        assertTrue(host.fragment() instanceof GuideFragment);
        ViewPager pager = activity.findViewById(R.id.layout_viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // Every requested permission is denied. The app must answer with a notice carrying the
        // toast_permission text.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertNotice(activity, R.string.toast_permission);
        // Closes that notice so that the lookup after the click can only find the new one.
        DialogManager.getInstance().dismissAll(activity);

        // The open button is checked on the third guide page after the pager moves there.
        pager.setCurrentItem(2);
        View open = activity.findViewById(R.id.fragment_guide_page_3_open);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        host.until(() -> DialogManager.getInstance().findDialog(activity, NoticeDialog.class) != null);
        NoticeDialog retry = assertNotice(activity, R.string.dlg_init_user_notice);

        // Port 0 lets the system choose a free port, which the new base URL uses. The finally
        // block stops the server even if the wait times out.
        ApiServer server = new ApiServer(0, new File("stubs/server/catalogue.json"));
        try {
            BaseRequest.baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
            retry.findViewById(R.id.dlg_two_btn_sure).performClick();
            host.until(() -> host.current() instanceof MainActivity);
        } finally {
            server.stop();
        }
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(UserLoginManager.INSTANCE.isLoggedIn());
        assertTrue(GGApp.instance.isNoticeShown());
    }

    @Test
    public void laterStartShowsTheSplashThenTheFourTabs() {
        GGApp.instance.setPrivacyAgreed();
        GGApp.instance.setNoticeShown();
        host.launch();
        assertTrue(host.fragment() instanceof InitFragment);
        host.run(200);
        // After 200 ms the splash must already show this text on screen.
        assertTrue(host.texts().contains("跳过 5"));

        // Six more seconds carry the app past the splash to MainActivity with its four tabs, the
        // first one selected.
        Activity main = host.run(6000);
        assertTrue(main instanceof MainActivity);
        assertTrue(host.fragment() instanceof MainFragment);
        ViewGroup tabs = main.findViewById(R.id.fragment_main_tab);
        assertEquals(4, tabs.getChildCount());
        assertEquals(4, ((ViewPager) main.findViewById(R.id.layout_viewpager)).getAdapter().getCount());
        assertTrue(tabs.getChildAt(0).isSelected());

        // The first back only warns with a toast and keeps the activity. The second one, right
        // after, finishes it.
        main.onBackPressed();
        host.run(100);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.toast_exit_one_more_time), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Finds the activity's NoticeDialog, requires it to be showing, and compares its content text
     * with the string resource. It returns the dialog so the caller can press its buttons.
     */
    private static NoticeDialog assertNotice(Activity activity, int text) {
        NoticeDialog dialog = DialogManager.getInstance().findDialog(activity, NoticeDialog.class);
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(text), ((android.widget.TextView) dialog.findViewById(R.id.dlg_notice_content)).getText().toString());
        return dialog;
    }
}
