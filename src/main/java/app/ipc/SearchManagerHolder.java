/*
 * Loads the hidden ISearchManager interface by name, with its Stub class in a nested holder that
 * is only initialized when first used.
 */
package app.ipc;

import app.reflect.Reflection;

public final class SearchManagerHolder {
    public static final Class searchManagerClass = Reflection.load("android.app.ISearchManager");

    public static final class SearchManagerStubHolder {
        public static final Class searchManagerStubClass = Reflection.load("android.app.ISearchManager$Stub");
    }
}
