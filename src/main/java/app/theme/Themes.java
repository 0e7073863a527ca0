/*
 * Resolves appcompat style resources by reflection when the class loads.
 */
package app.theme;

import app.reflect.Reflection;
import app.reflect.StaticFieldAccessor;

public final class Themes {

    /**
     * Reflective access to the {@code R.style} resources of androidx.appcompat.
     */
    public static final class Styles {

        public static final Class styleClass = Reflection.load("androidx.appcompat.R$style");

        /**
         * If the style class cannot be loaded, the field lookup fails and get returns the default
         * 0.
         */
        public static final StaticFieldAccessor<Integer> appCompatTheme =
                new StaticFieldAccessor<Integer>()
                        .withClass(styleClass)
                        .withFieldName("Theme_AppCompat")
                        .setDefaultValue(0);
    }
}
