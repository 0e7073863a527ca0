/*
 * Describes the hidden DisplayManagerGlobal class, which is loaded by name: its static no-argument
 * getInstance method and its instance field mDm. Reading mDmField needs an object, such as the one
 * getInstanceCall returns.
 */
package reflect.display;

import app.reflect.FieldAccessor;
import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

/**
 * Reflection on {@link android.hardware.display
 * .DisplayManagerGlobal}.
 */
public final class DisplayManagerGlobalReflection {
    public static final Class displayManagerGlobalClass
            = Reflection.load("android.hardware.display.DisplayManagerGlobal");

    public static final StaticMethodAccessor getInstanceCall
            = new StaticMethodAccessor()
            .withClass(displayManagerGlobalClass)
            .withMethodName("getInstance");

    /**
     * This is a raw accessor, so what it reads comes back as Object and needs a cast.
     */
    public static final FieldAccessor mDmField
            = new FieldAccessor()
            .withClass(displayManagerGlobalClass)
            .withFieldName("mDm");
}
