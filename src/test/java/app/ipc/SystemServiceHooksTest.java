/*
 * Runs under Robolectric and checks that the reflection handles in the ipc, os, pm and hidden-API
 * packages reach the platform's hidden IPC plumbing: process-wide Singleton holders, the activity
 * manager interface, a manager's service field, AIDL stub conversion, account response wrappers
 * and content observer dispatch. Fake service implementations come from recorder, a dynamic proxy
 * that appends each call's name and arguments to the shared calls list, so assertions read that
 * list by call order. Tests that install a hook put the original value back, so later tests in the
 * same runtime see the real object.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.accounts.AccountAuthenticatorResponse;
import android.app.AlarmManager;
import android.app.Application;
import android.app.ContentProviderHolder;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.os.reflect.PowerManagerService;
import app.os.reflect.VibratorService;
import app.pm.reflect.PackageInstallerCallback;
import hiddenapi.net.wifi.WifiManagerHidden;
import hiddenapi.util.SingletonHidden;
import hiddenapi.view.WindowManagerGlobalHidden;
import reflect.accounts.AccountAuthenticatorResponseInterface;
import reflect.accounts.AccountAuthenticatorResponseReflection;
import reflect.accounts.AccountManagerResponseBridge;
import reflect.content.ContentObserverNotifier;

/** IPC singletons, IActivityManager calls, manager binders, AIDL types, account responses, observers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemServiceHooksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each entry is {method name, argument array}, appended by every proxy from recorder and read
     * back by index. JUnit makes a new test instance per test method, so the list starts empty in
     * each test.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /** An implementation of a hidden interface that records its calls and answers 42 to int methods. */
    private Object recorder(Class type) {
        // The proxy is defined in the interface's own class loader so hidden platform interfaces
        // resolve; int methods answer 42 so a handle returning a primitive int gets a value, and
        // every other return type gets null.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            calls.add(new Object[]{m.getName(), args});
            return m.getReturnType() == int.class ? 42 : null;
        });
    }

    @Test
    public void activityManagerSingletonIsSwappedAndCalled() {
        // The static field holds the activity manager proxy inside a hidden Singleton, which is
        // why the Singleton get and mInstance handles apply to it.
        Object singleton = ActivityManagerReflect.activityManagerSingleton.get();
        assertTrue(SingletonHidden.singletonClass.isInstance(singleton));
        // get() returns the cached instance, and that saved value is what the finally block writes
        // back.
        Object original = SingletonHidden.getMethod.invoke(singleton);
        Object hook = recorder(ActivityManagerInterfaceReflect.clazz);
        // Writing mInstance directly replaces the cached value, so the next get() returns the hook
        // without the singleton creating anything.
        SingletonHidden.mInstanceField.set(singleton, hook);
        try {
            assertSame(hook, SingletonHidden.getMethod.invoke(singleton));
        } finally {
            // Restored in finally so a failed assertion cannot leave the recorder installed for
            // other tests in the same runtime.
            SingletonHidden.mInstanceField.set(singleton, original);
        }
        assertNull(ActivityManagerNativeHolder.gDefault.get());
        Object atm = ActivityTaskManagerReflect.activityTaskManagerSingleton.get();
        assertTrue(SingletonHidden.singletonClass.isInstance(atm));
        // asInterface on a bare local Binder must give an IActivityTaskManager instance, which
        // shows the Stub handle resolves and wraps binders.
        assertTrue(IActivityTaskManagerReflect.clazz.isInstance(
                IActivityTaskManagerReflect.ActivityTaskManagerStubReflect.asInterfaceMethod.invoke(new Binder())));
    }

    @Test
    public void activityManagerMethodsAreCalledOnAnInterface() {
        Object am = recorder(ActivityManagerInterfaceReflect.clazz);
        Binder token = new Binder();
        // The recorder answers 42 to int methods, so this shows the handle called the proxied
        // method and passed its int result back; that call is entry 0 in calls.
        assertEquals(42, ActivityManagerInterfaceReflect.getTaskForActivityMethod.invoke(am, token, false));
        ActivityManagerInterfaceReflect.setRequestedOrientationMethod.invoke(am, token, 1);
        // Index 1 because getTaskForActivity above is entry 0.
        assertEquals("setRequestedOrientation", calls.get(1)[0]);
        // hasMethod reports whether the named signature resolved: the variant with a name is
        // expected to be absent on this platform level while startActivity is present.
        assertFalse(ActivityManagerInterfaceReflect.setRequestedOrientationWithNameMethod.hasMethod());
        assertTrue(ActivityManagerInterfaceReflect.startActivityMethod.hasMethod());

        ProviderInfo info = new ProviderInfo();
        ContentProviderHolder holder = new ContentProviderHolder(info);
        // The holder built from info must hand back that same ProviderInfo object through the
        // field handle.
        assertSame(info, ContentProviderHolderReflect.info.get(holder));
        // The nested holder class handle is expected to resolve to null on this platform level.
        assertNull(ActivityManagerInterfaceReflect.ActivityManagerContentProviderHolder.clazz);
    }

    @Test
    public void managerBinderIsSwappedAndRestored() {
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // The manager's targetSdkVersion field is expected to match the app's target SDK, boxed as
        // an Integer.
        assertEquals(Integer.valueOf(context.getApplicationInfo().targetSdkVersion),
                AlarmManagerReflect.targetSdkVersion.get(alarms));
        // The manager keeps its service interface in this field, so writing it redirects the
        // manager to the hook; the original is written back within the same test.
        Object original = AlarmManagerReflect.service.get(alarms);
        Object hook = recorder(IAlarmManagerReflect.clazz);
        AlarmManagerReflect.service.set(alarms, hook);
        assertSame(hook, AlarmManagerReflect.service.get(alarms));
        AlarmManagerReflect.service.set(alarms, original);
        assertSame(original, AlarmManagerReflect.service.get(alarms));
        // Static field handles take no instance: get() reads the value from the class itself.
        assertEquals(Integer.valueOf(-8), WindowManagerGlobalHidden.addPermissionDeniedField.get());
        assertNull(WifiManagerHidden.sServiceField.get());
    }

    @Test
    public void aidlTypesWrapBinders() {
        // isAssignable takes (subtype, supertype), so this checks that the Stub class implements
        // the service interface.
        assertTrue(app.reflect.Reflection.isAssignable(
                PowerManagerService.PowerManagerServiceStub.clazz, PowerManagerService.clazz));
        // asInterface on a local Binder must give an object of the callback interface named by
        // targetClass.
        IInterface callback = PackageInstallerCallback.PackageInstallerCallbackStub.asInterfaceMethod.invoke(new Binder());
        assertTrue(PackageInstallerCallback.targetClass.isInstance(callback));
        assertTrue(PackageInstallerCallback.onSessionProgressChangedMethod.hasMethod());
        // A handle for a class absent on this platform level resolves to a null class rather than
        // failing.
        assertNull(VibratorService.clazz);
    }

    @Test
    public void accountResponsesReachTheWrappedInterface() {
        Bundle result = new Bundle();
        // newInstanceCall wraps the recorder in an AccountAuthenticatorResponse, so the public
        // onResult below is forwarded to the wrapped interface and becomes entry 0.
        AccountAuthenticatorResponse response = AccountAuthenticatorResponseReflection.newInstanceCall
                .create(recorder(AccountAuthenticatorResponseInterface.accountAuthenticatorResponseClass));
        response.onResult(result);
        // onErrorCall calls onError(int, String) straight on the wrapped response; the recorder
        // logs it as entry 1.
        AccountManagerResponseBridge.onErrorCall.invoke(
                recorder(AccountManagerResponseBridge.accountManagerResponseClass), 7, "e");
        assertEquals("onResult", calls.get(0)[0]);
        // assertSame requires the very Bundle passed to onResult to arrive at the wrapped
        // interface.
        assertSame(result, ((Object[]) calls.get(0)[1])[0]);
        assertEquals("onError", calls.get(1)[0]);
        assertEquals(7, ((Object[]) calls.get(1)[1])[0]);
    }

    @Test
    public void contentObserverReceivesDispatchedChange() {
        final Uri[] changed = new Uri[1];
        // With a null Handler, ContentObserver runs onChange on the dispatching thread, so
        // changed[0] is set by the time the dispatch call returns.
        ContentObserver observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changed[0] = uri;
            }
        };
        Uri uri = Uri.parse("content://a/b");
        // getContentObserver() gives the observer's binder transport; dispatching through it for
        // user 0 must reach onChange(boolean, Uri) with the same Uri.
        ContentObserverNotifier.dispatchOnChange(observer.getContentObserver(), false, uri, 0);
        assertEquals(uri, changed[0]);
    }
}
