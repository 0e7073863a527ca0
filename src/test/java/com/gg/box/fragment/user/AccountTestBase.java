/*
 * Base for the account screen tests. Each page is started through the app's own launcher, and open
 * waits for host to report a new current activity. host is also used to run the looper until a
 * condition holds, such as a toast text or a view state. The other helpers tap views, read the
 * latest dialog, and fetch the user's record straight from the server with dataOf so tests can
 * compare it with the screen.
 */
package com.gg.box.fragment.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gg.box.AppHost;
import com.gg.box.api.ServerTestBase;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.bean.user.UserInfoBean;
import com.gg.box.case_.account.LoginFragment;
import com.gg.box.launcher.MainLauncher;
import com.gg.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertNotSame;

/**
 * The account screens against the API server's stand-in: pages are opened the way the app's
 * launchers start them, and the main looper runs while replies come back.
 */
public abstract class AccountTestBase extends ServerTestBase {
    protected final AppHost host = new AppHost();
    /**
     * The activity open returned last. open compares host.current() with it to tell that a new
     * page has appeared.
     */
    private Activity opened;

    /**
     * Runs before and after every test. LoginFragment.isOpen is static, so a login page flag left
     * set by one test would otherwise carry into the next.
     */
    @Before
    @After
    public void noLoginPageOpen() {
        LoginFragment.isOpen = false;
    }

    /** Runs a launcher call and opens the page it starts. */
    protected Activity open(Runnable launcher) {
        launcher.run();
        // Always runs at least one round (i == 0). After that it keeps running host.run(100) while
        // the current activity is still the last opened one, for at most 100 rounds.
        for (int i = 0; i < 100 && (i == 0 || host.current() == opened); i++) {
            host.run(100);
        }
        // Fails when no new activity appeared within those rounds. Otherwise the new one is
        // remembered for the next call.
        assertNotSame("nothing opened", opened, host.current());
        return opened = host.current();
    }

    /** Opens the main screen and taps its Me tab. */
    protected UserFragment openMeTab() {
        // Opens the main screen at tab 0, then taps the fourth child of fragment_main_tab.
        Activity main = open(() -> MainLauncher.launchMainTab(RuntimeEnvironment.getApplication(), 0));
        ((ViewGroup) main.findViewById(R.id.fragment_main_tab)).getChildAt(3).performClick();
        host.run(100);
        // Searches the child fragments of the host's current fragment, because the tab's page is
        // nested inside the main fragment.
        for (Fragment f : host.fragment().getChildFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                return (UserFragment) f;
            }
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * The cast is unchecked. A page of the wrong type fails with a ClassCastException where the
     * caller uses the result, not here.
     */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F page() {
        return (F) host.fragment();
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected void awaitToast(String text) {
        // Only the latest toast is compared, so the wait ends once that exact text is the most
        // recent one shown.
        host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static UserInfoBean serverInfo() throws InterruptedException {
        return dataOf(new UserInfoRequest());
    }
}
