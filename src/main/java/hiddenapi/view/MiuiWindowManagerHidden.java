/*
 * Resolves a vendor window manager class and its nested LayoutParams, with a handle on the static
 * EXTRA_FLAG_STATUS_BAR_DARK_MODE integer.
 */
package hiddenapi.view;

import app.reflect.Reflection;
import app.reflect.StaticFieldAccessor;

public class MiuiWindowManagerHidden {
    public static final Class miuiWindowManagerClass = Reflection.load("android.view.MiuiWindowManager");

    public static class LayoutParamsHidden {
        public static final Class miuiLayoutParamsClass = Reflection.load("android.view.MiuiWindowManager$LayoutParams");
        /**
         * Given 0 as its default, the same as the matching dark status bar handle in
         * WindowManagerHiddenParams.
         */
        public static final StaticFieldAccessor<Integer> dark_status_bar_flag = new StaticFieldAccessor<Integer>()
                .withClass(miuiLayoutParamsClass).withFieldName("EXTRA_FLAG_STATUS_BAR_DARK_MODE").setDefaultValue(0);
    }
}
