/*
 * Resolves the hidden WindowManagerGlobal class with handles on its static sWindowManagerService
 * field and its ADD_PERMISSION_DENIED constant.
 */
package hiddenapi.view;

import app.reflect.Reflection;
import app.reflect.StaticFieldAccessor;

public final class WindowManagerGlobalHidden {
    public static final Class windowManagerGlobalClass = Reflection.load("android.view.WindowManagerGlobal");

    public static final StaticFieldAccessor<Object> sWindowManagerServiceField = new StaticFieldAccessor<Object>()
            .withClass(windowManagerGlobalClass).withFieldName("sWindowManagerService");

    /**
     * Typed as Integer with -8 set as its default, while sWindowManagerService above has no
     * default set.
     */
    public static final StaticFieldAccessor<Integer> addPermissionDeniedField = new StaticFieldAccessor<Integer>()
            .withClass(windowManagerGlobalClass).withFieldName("ADD_PERMISSION_DENIED").setDefaultValue(-8);
}
