/*
 * Loads the hidden IVibratorService binder interface and its nested Stub class by name, each once
 * at class initialization.
 */
package app.os.reflect;

import app.reflect.Reflection;

public final class VibratorService {

    public static final Class clazz = Reflection.load("android.os.IVibratorService");

    public static final class VibratorServiceStub {

        public static final Class clazz = Reflection.load("android.os.IVibratorService$Stub");
    }
}
