/*
 * Prepares reflective access to StorageStats, which needs API level 26 (Oreo), so its codeBytes
 * and dataBytes fields can be read or set and new instances can be created through a constructor
 * handle.
 */
package app.ipc.usage;

import android.annotation.TargetApi;
import android.app.usage.StorageStats;
import android.os.Build;

import app.reflect.ConstructorAccessor;
import app.reflect.FieldAccessor;

@TargetApi(Build.VERSION_CODES.O)
public final class StorageStatsHolder {
    public static final Class storageStatsClass = StorageStats.class;

    public static final FieldAccessor codeBytesField = new FieldAccessor().withClass(storageStatsClass).withFieldName("codeBytes");
    public static final FieldAccessor dataBytesField = new FieldAccessor().withClass(storageStatsClass).withFieldName("dataBytes");
    public static final ConstructorAccessor storageStatsConstructor = new ConstructorAccessor().withClass(storageStatsClass);
}
