/*
 * Resolves the hidden window manager binder interface and its generated Stub class by name.
 */
package hiddenapi.view;

import app.reflect.Reflection;

public final class WindowManagerHidden {
    public static final Class windowManagerClass = Reflection.load("android.view.IWindowManager");

    public static final class Stub {
        public static final Class windowManagerStubClass = Reflection.load("android.view.IWindowManager$Stub");
    }
}
