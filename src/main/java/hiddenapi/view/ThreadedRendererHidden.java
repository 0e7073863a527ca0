/*
 * Resolves the hidden ThreadedRenderer class and a handle on its static setupDiskCache method
 * taking a File.
 */
package hiddenapi.view;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

import java.io.File;

public final class ThreadedRendererHidden {
    public static final Class threadedRendererClass = Reflection.load("android.view.ThreadedRenderer");

    /**
     * Has the same signature as the handle in HardwareRendererHidden, but is set not to log
     * errors.
     */
    public static final StaticMethodAccessor setupDiskCacheMethod = new StaticMethodAccessor<>()
            .withClass(threadedRendererClass).withMethodName("setupDiskCache")
            .withParamTypes(File.class).setLogErrors(false);
}
