/*
 * Checks the Me tab. It shows the server's user name and coins, and sign-in adds coins only once.
 * Its service, help and privacy entries, and the update check, are tested with the stock server
 * and then with a newer app version. For the update case, a second ApiServer is started from an
 * edited copy of the catalogue, and baseUrl is pointed at it. updateDialogs counts every update
 * dialog shown so far, so the checks can tell an automatic offer apart from a manual check.
 */
package com.gg.box.fragment.user;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gg.box.BuildConfig;
import com.gg.box.api.base.BaseRequest;
import com.gg.box.builder.AppUpdateDialog;
import com.gg.box.config.ConfigManager;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab: profile and coins from the server, sign-in, service id, help and privacy pages,
 * and the update check.
 */
public class UserFragmentTest extends AccountTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The name is read from the server before the tab opens, so the tab must show that same name.
     */
    @Test
    public void meTabShowsTheServerUserAndSignsInOnce() throws Exception {
        guest();
        String name = serverInfo().name;
        UserFragment me = openMeTab();
        View root = me.getView();
        host.until(() -> name.equals(text(root, R.id.fragment_user_layout_name)));
        assertEquals("0", text(root, R.id.fragment_user_layout_total_coin));

        // Signing in must toast, raise the coins from 0 to 100 and mark the sign button selected.
        // A second tap must leave the server's total at 100.
        click(root, R.id.fragment_user_info_layout_sign);
        awaitToast("签到成功，获取金币100");
        host.until(() -> "100".equals(text(root, R.id.fragment_user_layout_total_coin)));
        assertTrue(root.findViewById(R.id.fragment_user_info_layout_sign).isSelected());
        click(root, R.id.fragment_user_info_layout_sign);
        host.run(500);
        assertEquals(100, serverInfo().totalScore);

        // The service entry copies getServiceWx() to the clipboard, which is read back here.
        click(root, R.id.fragment_user_layout_vip_service);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ConfigManager.getInstance().getServiceWx(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Help and privacy each open a new activity. The help intent carries the help URL as
        // "url", and the privacy intent names UserAgreementPageFragment in "f_class".
        Intent help = open(() -> click(root, R.id.fragment_user_layout_helper)).getIntent();
        assertEquals(ConfigManager.getInstance().getHelpUrl(), help.getStringExtra("url"));
        Intent privacy = open(() -> click(root, R.id.fragment_user_layout_private)).getIntent();
        assertEquals(UserAgreementPageFragment.class.getName(), privacy.getStringExtra("f_class"));

        // With the stock catalogue, the app's version is current, so only the up-to-date toast
        // appears.
        click(root, R.id.fragment_user_layout_check_version);
        awaitToast("已是最新版本");
    }

    /**
     * Counts AppUpdateDialog instances among all dialogs shown so far, so the total grows with
     * each offer and never drops when one is dismissed.
     */
    private static int updateDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d instanceof AppUpdateDialog ? 1 : 0;
        }
        return n;
    }

    @Test
    public void newerVersionIsOfferedIgnoredAndInstalled() throws Exception {
        // Copies the catalogue with versionCode one above the build's own, so the app sees a newer
        // version.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/catalogue.json").toPath()), StandardCharsets.UTF_8));
        JSONObject app = data.getJSONObject("app");
        app.put("versionCode", BuildConfig.VERSION_CODE + 1);
        // downloadUrl is built from baseUrl before it is changed, so the download is served by the
        // server already running. Port 0 is passed, and getPort() gives the port the new server
        // uses.
        app.put("downloadUrl", BaseRequest.baseUrl + "games/1.zip");
        File file = File.createTempFile("catalogue", ".json");
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        ApiServer newer = new ApiServer(0, file);
        BaseRequest.baseUrl = "http://127.0.0.1:" + newer.getPort() + "/";
        // Signs in only after baseUrl is switched, so the guest is created on the new server.
        guest();

        UserFragment me = openMeTab();
        // Opening the tab offers the update on its own, and that offer has an ignore button.
        host.until(() -> updateDialogs() == 1);
        Dialog offer = dialog();
        assertEquals(View.VISIBLE, offer.findViewById(R.id.dlg_app_update_ignore).getVisibility());
        offer.findViewById(R.id.dlg_app_update_ignore).performClick();
        // After ignore, opening the tab again must show no new offer, so the count stays at 1.
        openMeTab();
        host.run(1000);
        assertEquals(1, updateDialogs());

        // A manual check offers the update again, this time without the ignore button.
        click(me.getView(), R.id.fragment_user_layout_check_version);
        host.until(() -> updateDialogs() == 2);
        offer = dialog();
        assertEquals(View.GONE, offer.findViewById(R.id.dlg_app_update_ignore).getVisibility());
        offer.findViewById(R.id.dlg_app_update_sure).performClick();
        Intent install = null;
        // The download completes off the main thread, so this loop sleeps and idles the looper up
        // to 500 times until an activity is started. The started intent must have the package
        // archive type.
        for (int i = 0; i < 500 && install == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        newer.stop();
    }
}
