/*
 * Groups handles for vendor additions to WindowManager.LayoutParams: a static dark status bar flag
 * and an instance flags field.
 */
package hiddenapi.view;

import android.view.WindowManager;

import app.reflect.FieldAccessor;
import app.reflect.StaticFieldAccessor;

public class WindowManagerHiddenParams {
    public static final Class windowManagerClass = WindowManager.class;

    /**
     * WindowManager.LayoutParams is public, so the class is taken as a literal rather than loaded
     * by name.
     */
    public static class LayoutParamsConstants {
        public static final Class windowLayoutParamsClass = WindowManager.LayoutParams.class;

        /**
         * Meizu's dark status bar flag, looked up on WindowManager.LayoutParams, with 0 given as
         * default.
         */
        public static final StaticFieldAccessor<Integer> dark_status_bar_flag = new StaticFieldAccessor<Integer>()
                .withClass(windowLayoutParamsClass).withFieldName("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                .setDefaultValue(0);

        /**
         * An instance field, so each read or write needs a LayoutParams object; 0 is set as its
         * default.
         */
        public static final FieldAccessor<Integer> meizuFlagsField = new FieldAccessor<Integer>()
                .withClass(windowLayoutParamsClass).withFieldName("meizuFlags").setDefaultValue(0);

    }
}
