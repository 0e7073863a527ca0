/*
 * Loads the hidden IDisplayManager interface class by name through Reflection.
 */
package reflect.display;

import app.reflect.Reflection;

/**
 * Bridge to {@link android.hardware.display.IDisplayManager}.
 */
public final class DisplayManagerBridge {
    public static final Class displayManagerClass
            = Reflection.load("android.hardware.display.IDisplayManager");
}
