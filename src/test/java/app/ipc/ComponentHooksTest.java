/*
 * Robolectric tests for reflection helpers. Each test builds a real view, activity, service,
 * context, theme or notification, reads or writes a hidden field or method through a helper, and
 * compares the result with the public API. A plain Application is used, so no app setup runs.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.Instrumentation;
import android.app.LocalActivityManager;
import android.app.Notification;
import android.app.Service;
import android.app.servertransaction.ClientTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.IBinder;
import android.view.ContextThemeWrapper;
import android.view.DisplayAdjustments;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ipc.servertransaction.ClientTransactionHolder;
import app.res.reflect.CompatibilityInfoReflect;
import app.theme.Themes;
import app.theme.activity.ActivityRefs;
import app.theme.widget.SearchViewRefs;
import app.widget.reflect.RemoteViewsReflect;
import app.widget.reflect.TextViewReflect;
import hiddenapi.view.ContextThemeWrapperHidden;
import hiddenapi.view.DisplayAdjustmentsHidden;
import reflect.appcompat.res.AppCompatThemeHolder;

/** TextView, activity launch, service and context, theme and compat, appcompat, notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComponentHooksTest {
    /**
     * The application context, shared by tests that need no activity or service of their own.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Minimal concrete service so Robolectric can build one and attachService has a target type.
     */
    public static class PlainService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void textViewInternalsFollowTheView() {
        TextView tv = new TextView(context);
        tv.setSingleLine(true);
        tv.setLineSpacing(3f, 1f);
        assertEquals(Boolean.TRUE, TextViewReflect.singleLineField.get(tv));
        // setLineSpacing(3f, 1f) sets extra spacing 3 and multiplier 1, so the reflected extra
        // must be exactly 3, with zero tolerance.
        assertEquals(3f, TextViewReflect.getLineSpacingExtra(tv), 0f);
        TextViewReflect.curTextColorField.set(tv, 0xFF336699);
        // Reading back through the public getter proves that the field written is the one
        // getCurrentTextColor uses.
        assertEquals(0xFF336699, tv.getCurrentTextColor());
    }

    @Test
    public void activityLaunchStateIsReadAndReplaced() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertEquals(activity.getComponentName(), ActivityReflect.component.get(activity));
        assertSame(activity.getActivityToken(), ActivityReflect.token.get(activity));
        // Taken from the activity rather than built, so it carries the fields that are copied
        // below.
        Instrumentation instrumentation = (Instrumentation) ActivityReflect.instrumentation.get(activity);
        Instrumentation copy = new Instrumentation();
        // A fresh Instrumentation starts without a target context, so a non-null one after the
        // copy shows that the fields were transferred.
        assertNull(copy.getTargetContext());
        InstrumentationHolder.copyInstrumentationFields(instrumentation, copy);
        assertNotNull(copy.getTargetContext());
        assertTrue(InstrumentationHolder.execStartActivity.hasMethod());

        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class).create().get();
        LocalActivityManager manager = new LocalActivityManager(group, true);
        // Set through reflection, then read through the public getter to confirm the right field
        // was written.
        ActivityGroupReflect.setLocalActivityManager(group, manager);
        assertSame(manager, group.getLocalActivityManager());

        // Obtained with a null client, since only the activity token field is exercised.
        ClientTransaction transaction = ClientTransaction.obtain(null);
        IBinder token = new Binder();
        ClientTransactionHolder.activityTokenField.set(transaction, token);
        assertSame(token, ClientTransactionHolder.activityTokenField.get(transaction));
        // The test expects this holder's class reference to stay null under Robolectric.
        assertNull(ApplicationThreadNativeHolder.applicationThreadNativeClass);
    }

    @Test
    public void serviceIsAttachedToAnotherServicesContext() {
        Service source = Robolectric.buildService(PlainService.class).create().get();
        PlainService target = new PlainService();
        // Attaches target with the source's context and application under the given class name;
        // the asserts below check each copied part.
        ServiceReflect.attachService(source, target, "x.Target");
        assertSame(source.getBaseContext(), target.getBaseContext());
        assertEquals(context.getPackageName(), target.getPackageName());
        assertEquals("x.Target", ServiceReflect.className.get(target));
        assertSame(source.getApplication(), target.getApplication());
        assertTrue(ServiceReflect.attachMethod.hasMethod());

        // The application's base context is the object whose hidden fields are compared with the
        // public getters.
        Context base = ((Application) context).getBaseContext();
        assertEquals(context.getPackageName(), ContextImplReflect.basePackageName.get(base));
        assertSame(base.getClassLoader(), ContextImplReflect.classLoader.get(base));
        assertNull(ContextImplReflect.externalCacheDir.get(base));
    }

    @Test
    public void themeAndCompatibilityStateIsCopied() {
        ContextThemeWrapper source = new ContextThemeWrapper(context, android.R.style.Theme_Material);
        ContextThemeWrapper target = new ContextThemeWrapper(context, android.R.style.Theme_Holo);
        // Fetched before the copy, so the assert checks that the same Theme object, not a new one,
        // ends up on target.
        Resources.Theme theme = source.getTheme();
        ContextThemeWrapperHidden.copyThemeState(target, source);
        assertSame(theme, target.getTheme());
        assertEquals(source.getThemeResId(), target.getThemeResId());

        // The framework's default compatibility info, read reflectively and then set through a
        // hidden method.
        Object compat = CompatibilityInfoReflect.defaultCompatibilityInfo.get();
        DisplayAdjustments adjustments = new DisplayAdjustments();
        DisplayAdjustmentsHidden.setCompatibilityInfoMethod.invoke(adjustments, compat);
        assertSame(compat, adjustments.getCompatibilityInfo());
    }

    @Test
    public void appCompatClassesAndThemeAreFoundByName() {
        assertSame(AppCompatActivity.class, ActivityRefs.activityClass);
        assertEquals(Integer.valueOf(androidx.appcompat.R.style.Theme_AppCompat), Themes.Styles.appCompatTheme.get());
        // Built on an AppCompat theme, which SearchView needs to inflate its layout.
        SearchView search = new SearchView(new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat));
        // The reflected field must hold the same view that a lookup by the search_plate id finds.
        assertSame(search.findViewById(androidx.appcompat.R.id.search_plate), SearchViewRefs.searchPlateField.get(search));
        assertEquals(Integer.valueOf(0), AppCompatThemeHolder.AppCompatResStyle.themeAppCompatField.get());
    }

    @Test
    public void notificationAndRemoteViewsInternalsAreRead() {
        // "channel" is the id given to the builder, and it must come back through the reflected
        // field.
        Notification notification = new Notification.Builder(context, "channel").build();
        assertEquals("channel", app.ipc.NotificationReflect.channelId.get(notification));
        // 42 is only read back as the layout id; nothing is inflated.
        RemoteViews views = new RemoteViews(context.getPackageName(), 42);
        // One setter call adds one action, so the reflected actions list must have size 1.
        views.setTextViewText(1, "x");
        assertEquals(42, RemoteViewsReflect.layoutIdField.get(views));
        assertEquals(1, ((List) RemoteViewsReflect.actionsField.get(views)).size());
        assertNull(RemoteViewsReflect.packageField.get(views));
    }
}
