/*
 * Loads the hidden android.os.storage.IMountService interface and its nested Stub class by name,
 * and StorageManagerService does the same for IStorageManager.
 */
package app.os.storage.reflect;

import app.reflect.Reflection;

public final class MountService {

    public static final Class clazz = Reflection.load("android.os.storage.IMountService");

    public static final class MountServiceStub {

        public static final Class clazz = Reflection.load("android.os.storage.IMountService$Stub");
    }
}
