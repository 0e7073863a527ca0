/*
 * Describes the static setupDiskCache(File) method on the RenderScriptCacheDir class, which is
 * loaded by name; it mirrors RenderScriptBridge, which describes the method of the same name on
 * RenderScript.
 */
package reflect.renderscript;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

import java.io.File;

/**
 * Bridge to {@link android.renderscript.RenderScriptCacheDir}.
 */
public final class RenderScriptCacheDirBridge {
    public static final Class cacheDirClass
            = Reflection.load("android.renderscript.RenderScriptCacheDir");

    public static final StaticMethodAccessor setupDiskCacheCall
            = new StaticMethodAccessor()
            .withClass(cacheDirClass)
            .withMethodName("setupDiskCache")
            .withParamTypes(File.class);
}
