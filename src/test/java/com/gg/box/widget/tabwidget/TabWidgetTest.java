/*
 * Covers the tab widget two ways. Inside a real login screen, a tap on the right-hand tab must
 * swap the phone field for the email field. On its own, setting the same tabs twice must leave the
 * measured width unchanged.
 */
package com.gg.box.widget.tabwidget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.gg.box.AppHost;
import com.gg.box.case_.account.LoginFragment;
import com.gg.box.launcher.UserLauncher;
import com.gg.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The tabs are one view that lays them out as it draws; a tap on a tab switches the page to it;
 * tabs set again replace the old ones.
 */
@RunWith(RobolectricTestRunner.class)
public class TabWidgetTest {

    /**
     * Runs before and after each test so the static login-page flag starts false and is left false
     * for other tests.
     */
    @Before
    @After
    public void noLoginPageOpen() {
        LoginFragment.isOpen = false;
    }

    @Test
    public void aTapOnTheEmailTabShowsTheEmailField() {
        AppHost host = new AppHost();
        UserLauncher.launchLogin(RuntimeEnvironment.getApplication());
        Activity login = host.run(100);
        View screen = login.getWindow().getDecorView();
        // Drawing the whole window lets the widget lay out its tabs, so the tap below lands on
        // tabs that already have bounds.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));

        View tabs = login.findViewById(R.id.tab_widget);
        // A point three quarters across and halfway down, inside the right-hand tab.
        float x = tabs.getWidth() * 3 / 4f;
        float y = tabs.getHeight() / 2f;
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event 10 ms after the down at the same point completes a tap.
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.VISIBLE, login.findViewById(R.id.fragment_login_email).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.fragment_login_phone).getVisibility());
    }

    @Test
    public void tabsSetAgainAreMeasuredWithoutTheOldOnes() {
        WrapTabWidget tabs = new WrapTabWidget(RuntimeEnvironment.getApplication(), null);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tabs.setStringArray(new String[]{"手机登录", "邮箱登录"});
        tabs.measure(unspecified, unspecified);
        int width = tabs.getMeasuredWidth();

        // Had the old tabs been kept alongside the new ones, this second measure would come out
        // wider.
        tabs.setStringArray(new String[]{"手机登录", "邮箱登录"});
        tabs.measure(unspecified, unspecified);
        assertEquals(width, tabs.getMeasuredWidth());
    }
}
