/*
 * Checks how DialogManager, reached through one shared getInstance(), keeps track of the dialogs
 * it shows for each activity. show and showDialog put a dialog on that activity's list, and
 * findDialog looks it up by activity and class. The dialog leaves the list when it is dismissed by
 * itself, through dismissLoading or dismissByClass, or when its activity is destroyed. Because the
 * manager is shared, each test builds its own activity and looks dialogs up only under that
 * activity. The last test measures a DialogContainer instead.
 */
package com.app.android.lib.dialog2;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.android.lib.application.LibApplication;
import com.app.android.lib.dialog.BaseDialog;
import com.app.android.lib.dialog.BaseLoadingDialog;
import com.app.android.lib.ui.layout.DialogContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibApplication.class)
public class DialogManagerTest {

    /**
     * Smallest concrete BaseDialog: it only supplies a platform layout, so the tests depend on
     * nothing in the app's resources.
     */
    static class PlainDialog extends BaseDialog {
        PlainDialog(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    /**
     * Same as PlainDialog, but a BaseLoadingDialog subclass, so dismissLoading should reach it and
     * leave PlainDialog alone.
     */
    static class WaitDialog extends BaseLoadingDialog {
        WaitDialog(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    private final DialogManager manager = DialogManager.getInstance();

    @Test
    public void aDialogIsListedUnderItsActivityUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog's context is a theme wrapper, not the activity itself, yet the lookup below
        // is made with the activity, so the manager has to find the activity behind the wrapper.
        PlainDialog dialog = new PlainDialog(new ContextThemeWrapper(activity, 0));

        manager.showDialog(dialog);
        assertTrue(dialog.isShowing());
        assertSame(dialog, manager.findDialog(activity, PlainDialog.class));

        // Dismissing the dialog on its own, without going through the manager, must still take it
        // off the list. Showing it again afterwards must work, so a dismissed dialog can be
        // reused.
        dialog.dismiss();
        assertNull(manager.findDialog(activity, PlainDialog.class));
        manager.showDialog(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void dismissLoadingAndDismissByClassCloseOnlyTheirOwn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlainDialog plain = new PlainDialog(activity);
        WaitDialog wait = new WaitDialog(activity);
        manager.show(plain);
        manager.show(wait);

        manager.dismissLoading(activity);
        assertFalse(wait.isShowing());
        assertTrue(plain.isShowing());
        assertNull(manager.findDialog(activity, WaitDialog.class));

        manager.dismissByClass(activity, PlainDialog.class);
        assertFalse(plain.isShowing());
        assertNull(manager.findDialog(activity, PlainDialog.class));
    }

    @Test
    public void destroyingTheActivityDismissesItsDialogs() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        PlainDialog first = new PlainDialog(controller.get());
        PlainDialog second = new PlainDialog(controller.get());
        manager.show(first);
        manager.show(second);

        // The destroy goes through pause and stop first, in lifecycle order, and the test never
        // calls the manager to close the dialogs: destroying the activity alone must close both.
        controller.pause().stop().destroy();
        assertFalse(first.isShowing());
        assertFalse(second.isShowing());
        assertNull(manager.findDialog(controller.get(), PlainDialog.class));
    }

    @Test
    public void aWrappedViewIsAsWideAsADialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        text.setText("wrapped");
        ViewGroup container = DialogContainer.wrap(text);
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // The width is at most the screen width and the height is unconstrained. The short text
        // must still come out exactly as wide as the dialog width the container reports, and not
        // only as wide as its own text.
        container.measure(View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(((DialogContainer) container).getDlgWidth(), text.getMeasuredWidth());
        assertTrue(text.getMeasuredWidth() > 0);
    }
}
