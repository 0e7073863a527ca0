/*
 * Resolves the hidden graphics stats binder interface and its generated Stub class by name.
 */
package hiddenapi.view;

import app.reflect.Reflection;

public final class GraphicsStatsHidden {
    public static final Class graphicsStatsClass = Reflection.load("android.view.IGraphicsStats");

    public static final class Stub {
        public static final Class graphicsStatsStubClass = Reflection.load("android.view.IGraphicsStats$Stub");
    }
}
