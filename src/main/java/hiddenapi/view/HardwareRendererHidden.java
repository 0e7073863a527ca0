/*
 * Resolves the hidden HardwareRenderer class and a handle on its static setupDiskCache method
 * taking a File.
 */
package hiddenapi.view;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

import java.io.File;

public final class HardwareRendererHidden {
    public static final Class hardwareRendererClass = Reflection.load("android.view.HardwareRenderer");

    /**
     * Unlike the matching handle in ThreadedRendererHidden, this one does not call
     * setLogErrors(false).
     */
    public static final StaticMethodAccessor setupDiskCacheMethod = new StaticMethodAccessor<>()
            .withClass(hardwareRendererClass).withMethodName("setupDiskCache")
            .withParamTypes(File.class);
}
