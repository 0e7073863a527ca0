/*
 * Loads the hidden IPowerManager binder interface and its nested Stub class by name for reflective
 * use.
 */
package app.os.reflect;

import app.reflect.Reflection;

public final class PowerManagerService {

    public static final Class clazz = Reflection.load("android.os.IPowerManager");

    public static final class PowerManagerServiceStub {

        public static final Class clazz = Reflection.load("android.os.IPowerManager$Stub");
    }
}
