/*
 * Loads the hidden IContextHubService interface by name, and loads its Stub class inside a nested
 * holder.
 */
package reflect.location;

import app.reflect.Reflection;

/**
 * Bridge to {@link android.hardware.location.IContextHubService}
 */
public final class ContextHubServiceBridge {
    public static final Class contextHubServiceClass
            = Reflection.load("android.hardware.location.IContextHubService");

    /**
     * The nested class delays the Stub lookup until the holder is first touched.
     */
    public static final class ContextHubServiceStub {

        public static final Class contextHubServiceStubClass
                = Reflection.load("android.hardware.location.IContextHubService$Stub");
    }
}
