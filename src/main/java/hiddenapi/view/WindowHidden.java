/*
 * Prepares a handle on Window's hidden setExtraFlags method, which takes two int arguments and
 * returns nothing.
 */
package hiddenapi.view;

import android.view.Window;

import app.reflect.MethodAccessor;

public class WindowHidden {
    public static final Class windowClass = Window.class;

    public static final MethodAccessor<Void> setExtraFlagsMethod = new MethodAccessor<Void>()
            .withClass(windowClass).withMethodName("setExtraFlags")
            .withParamTypes(int.class, int.class);
}
