/*
 * Loads the hidden ILocationManager interface and its nested Stub class by binary name, exposing
 * only their Class objects.
 */
package app.reflect.location;

import app.reflect.Reflection;

public final class ILocationManagerReflect {
    public final static Class clazz = Reflection.load("android.location.ILocationManager");

    public final static class ILocationManagerStubReflect {
        public final static Class clazz = Reflection.load("android.location.ILocationManager$Stub");
    }
}
