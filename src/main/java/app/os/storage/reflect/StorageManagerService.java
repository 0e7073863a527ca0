/*
 * Loads the hidden android.os.storage.IStorageManager interface and its nested Stub class by name,
 * mirroring MountService for the other storage interface.
 */
package app.os.storage.reflect;

import app.reflect.Reflection;

public final class StorageManagerService {

    public static final Class clazz = Reflection.load("android.os.storage.IStorageManager");

    public static final class StorageManagerServiceStub {

        public static final Class clazz = Reflection.load("android.os.storage.IStorageManager$Stub");
    }
}
