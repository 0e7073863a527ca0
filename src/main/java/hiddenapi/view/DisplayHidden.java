/*
 * Prepares a handle on Display's hidden static sWindowManager field; no Display instance is needed
 * to use it.
 */
package hiddenapi.view;

import android.view.Display;

import app.reflect.StaticFieldAccessor;

public final class DisplayHidden {
    public static final Class displayClass = Display.class;

    public static final StaticFieldAccessor<Object> sWindowManagerField = new StaticFieldAccessor<Object>()
            .withClass(displayClass).withFieldName("sWindowManager");
}
