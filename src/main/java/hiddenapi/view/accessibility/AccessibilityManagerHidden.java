/*
 * Resolves the hidden accessibility manager binder interface and, through the nested holder, its
 * generated Stub class.
 */
package hiddenapi.view.accessibility;

import app.reflect.Reflection;

public final class AccessibilityManagerHidden {
    public static final Class accessibilityManagerClass = Reflection.load("android.view.accessibility.IAccessibilityManager");

    public static final class Stub {
        public static final Class accessibilityManagerStubClass = Reflection.load("android.view.accessibility.IAccessibilityManager$Stub");
    }
}
