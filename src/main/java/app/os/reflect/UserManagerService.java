/*
 * Loads the hidden IUserManager binder interface and its nested Stub class by name, each once at
 * class initialization.
 */
package app.os.reflect;

import app.reflect.Reflection;

public final class UserManagerService {

    public static final Class clazz = Reflection.load("android.os.IUserManager");

    public static final class UserManagerServiceStub {

        public static final Class clazz = Reflection.load("android.os.IUserManager$Stub");
    }
}
