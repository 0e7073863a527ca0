/*
 * Reads the Theme_AppCompat style id from the support library's generated R$style class, which is
 * reached by name through a nested holder.
 */
package reflect.appcompat.res;

import app.reflect.Reflection;
import app.reflect.StaticFieldAccessor;

/**
 * Class to access theme definitions from android.support.v7.appcompat library.
 */
public final class AppCompatThemeHolder {
    public static final class AppCompatResStyle {
        public static final Class appCompatResStyleClass
                = Reflection.load("android.support.v7.appcompat.R$style");

        /**
         * The default value is set to 0, and 0 is not a valid Android resource id, so 0 can serve
         * as a not-found marker.
         */
        public static final StaticFieldAccessor<Integer> themeAppCompatField
                = new StaticFieldAccessor<Integer>()
                .withClass(appCompatResStyleClass)
                .withFieldName("Theme_AppCompat")
                .setDefaultValue(0);
    }
}
