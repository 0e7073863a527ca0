/*
 * Describes the static setupDiskCache(File) method on the RenderScript class, which is loaded by
 * name; RenderScriptCacheDirBridge targets the same method on RenderScriptCacheDir.
 */
package reflect.renderscript;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

import java.io.File;

/**
 * Bridge to {@link android.renderscript.RenderScript}.
 */
public final class RenderScriptBridge {
    public static final Class renderScriptClass
            = Reflection.load("android.renderscript.RenderScript");

    public static final StaticMethodAccessor setupDiskCacheCall
            = new StaticMethodAccessor()
            .withClass(renderScriptClass)
            .withMethodName("setupDiskCache")
            .withParamTypes(File.class);
}
