/*
 * Resolves the hidden media session manager binder interface and its Stub class, each held as a
 * static constant.
 */
package hiddenapi.media.session;

import app.reflect.Reflection;

public final class SessionManagerHidden {
    public static final Class sessionManagerClass = Reflection.load("android.media.session.ISessionManager");

    public static final class Stub {
        public static final Class sessionManagerStubClass = Reflection.load("android.media.session.ISessionManager$Stub");
    }
}
