package reflect.content;

import android.net.Uri;

import app.reflect.BuildInfo;
import app.reflect.MethodAccessor;
import app.reflect.Reflection;

/**
 * Class to call {@code android.database.IContentObserver#onChange()}
 */
public final class ContentObserverNotifier {
    public static final Class observerClass
            = Reflection.load("android.database.IContentObserver");

    /**
     * Calls onChange on the given observer with the widest parameter list the BuildInfo flags
     * allow. userHandle is passed only in the first branch, and uri is dropped in the last.
     */
    public static final void dispatchOnChange(final Object contentObserverStub, final boolean selfChange,
            final Uri uri, final int userHandle) {
        // Checked before sdkAtLeast16, so the three-argument form wins when both flags are
        // set.
        if (BuildInfo.sdkAtLeast17) {
            new MethodAccessor<Void>()
                    .withClass(observerClass)
                    .withMethodName("onChange")
                    .withParamTypes(boolean.class, Uri.class, int.class)
                    .invoke(contentObserverStub, selfChange, uri, userHandle);
        } else if (BuildInfo.sdkAtLeast16) {
            new MethodAccessor<Void>()
                    .withClass(observerClass)
                    .withMethodName("onChange")
                    .withParamTypes(boolean.class, Uri.class)
                    .invoke(contentObserverStub, selfChange, uri);
        } else {
            new MethodAccessor<Void>()
                    .withClass(observerClass)
                    .withMethodName("onChange")
                    .withParamTypes(boolean.class)
                    .invoke(contentObserverStub, selfChange);
        }
    }
}
