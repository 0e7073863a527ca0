/*
 * Resolves the hidden media router service binder interface and, through the nested holder, its
 * generated Stub class.
 */
package hiddenapi.media;

import app.reflect.Reflection;

public final class MediaRouterServiceHidden {
    public static final Class mediaRouterServiceClass = Reflection.load("android.media.IMediaRouterService");

    public static final class Stub {
        public static final Class mediaRouterServiceStubClass = Reflection.load("android.media.IMediaRouterService$Stub");
    }
}
