/*
 * Sets up MainActivity and checks the pager starts on tab 0. It then delivers a new intent with
 * index_main 3 and checks that both the pager and the tab strip moved to item 3.
 */
package com.gg.box.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.gg.gamebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The main host is singleTask: a new launch reaches the open screen as a new intent.
 */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

    @Test
    public void mainActivityTakesTheTabOfANewLaunch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.layout_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // newIntent goes to the same activity instance, which is why the pager found before still
        // shows the change.
        controller.newIntent(new Intent().putExtra("index_main", 3));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((ViewGroup) controller.get().findViewById(R.id.fragment_main_tab)).getChildAt(3).isSelected());
    }
}
