/*
 * Loads by name the hidden IDeviceIdentifiersPolicyService binder interface and its nested Stub
 * class, so callers can refer to both without compile-time access.
 */
package app.os.reflect;

import app.reflect.Reflection;

public class DeviceIdentifiersPolicyService {

    public static final Class clazz = Reflection.load("android.os.IDeviceIdentifiersPolicyService");

    public static final class DeviceIdentifiersPolicyServiceStub {

        /**
         * The $ separator is the binary-name form needed to name a nested class by string.
         */
        public static final Class clazz = Reflection.load("android.os.IDeviceIdentifiersPolicyService$Stub");
    }
}
