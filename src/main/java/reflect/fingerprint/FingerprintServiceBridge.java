/*
 * Loads the hidden IFingerprintService interface by name, and loads its Stub class in a nested
 * holder.
 */
package reflect.fingerprint;

import app.reflect.Reflection;

/**
 * Bridge to {@link android.hardware.fingerprint.IFingerprintService}.
 */
public final class FingerprintServiceBridge {
    public static final Class fingerprintServiceClass
            = Reflection.load("android.hardware.fingerprint.IFingerprintService");

    /**
     * The nested class defers the Stub lookup until the holder is first used.
     */
    public static final class FingerprintServiceStub {

        public static final Class fingerprintServiceStubClass
                = Reflection.load("android.hardware.fingerprint.IFingerprintService$Stub");
    }
}
