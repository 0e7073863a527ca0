package com.gg.box.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.gamebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A host builds the fragment its intent names, with the extras as arguments, marks it visible and
 * hands it back presses, results and new intents.
 */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

    public static class Probe extends BaseToolbarFragment<TitleBarPresenter> {
        boolean loaded;
        boolean keepBack;
        int requestCode;
        int permissionCode;

        @Override
        protected void onLoadData() {
            loaded = true;
        }

        @Override
        public boolean onBackPressed() {
            return keepBack;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            permissionCode = requestCode;
        }

        @Override
        protected String getName() {
            return "Probe";
        }
    }

    @Test
    public void hostBuildsTheNamedFragmentAndForwardsToIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransparentActivity.class)
                .putExtra("f_class", Probe.class.getName()).putExtra("f_title", "T").putExtra("has_title", false);
        BaseActivity activity = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        Probe probe = (Probe) activity.getSupportFragmentManager().findFragmentById(R.id.layout_frame);
        assertEquals("T", probe.getArguments().getString("f_title"));
        assertTrue(probe.loaded);

        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(7, probe.requestCode);
        activity.onRequestPermissionsResult(8, new String[0], new int[0]);
        assertEquals(8, probe.permissionCode);

        probe.keepBack = true;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        probe.keepBack = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainActivityTakesTheTabOfANewLaunch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.layout_viewpager);
        assertEquals(0, pager.getCurrentItem());
        controller.newIntent(new Intent().putExtra("index_main", 3));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((ViewGroup) controller.get().findViewById(R.id.fragment_main_tab)).getChildAt(3).isSelected());
    }
}
