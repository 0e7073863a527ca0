/*
 * Resolves the hidden autofill manager binder interface and its Stub class by name, each as a
 * static constant.
 */
package hiddenapi.view.autofill;

import app.reflect.Reflection;

public final class AutoFillManagerServiceHidden {
    public static final Class autoFillManagerClass = Reflection.load("android.view.autofill.IAutoFillManager");

    public static final class Stub {
        public static final Class autoFillManagerStubClass = Reflection.load(
                "android.view.autofill.IAutoFillManager$Stub");
    }
}
