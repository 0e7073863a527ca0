/*
 * Describes DownloadManager's restartDownload and forceDownload methods, each taking a long array,
 * so one call can act on several downloads at once.
 */
package app.ipc;

import android.app.DownloadManager;

import app.reflect.MethodAccessor;

public class DownloadManagerReflect {
    public final static Class clazz = DownloadManager.class;

    public final static MethodAccessor restartDownloadMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("restartDownload")
            .withParamTypes(long[].class);

    public final static MethodAccessor forceDownloadMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("forceDownload")
            .withParamTypes(long[].class);
}
