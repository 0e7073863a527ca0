/*
 * Resolves the hidden audio service binder interface and its Stub class by name into static
 * constants.
 */
package hiddenapi.media;

import app.reflect.Reflection;

public final class AudioServiceHidden {
    public static final Class audioServiceClass = Reflection.load("android.media.IAudioService");

    public static final class Stub {
        public static final Class audioServiceStubClass = Reflection.load("android.media.IAudioService$Stub");
    }
}
