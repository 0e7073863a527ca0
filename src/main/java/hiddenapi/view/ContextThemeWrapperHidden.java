/*
 * Copies theme state between two ContextThemeWrapper objects through private handles on its
 * mTheme, mResources and mThemeResource fields.
 */
package hiddenapi.view;

import android.view.ContextThemeWrapper;

import app.reflect.FieldAccessor;

public final class ContextThemeWrapperHidden {
    public static final Class contextThemeWrapperClass = ContextThemeWrapper.class;

    /**
     * Kept private, so these three fields are touched only through copyThemeState.
     */
    private static final FieldAccessor resourcesField = new FieldAccessor<>()
            .withClass(contextThemeWrapperClass).withFieldName("mResources");

    private static final FieldAccessor themeResourceField = new FieldAccessor<>()
            .withClass(contextThemeWrapperClass).withFieldName("mThemeResource");

    private static final FieldAccessor themeField = new FieldAccessor<>()
            .withClass(contextThemeWrapperClass).withFieldName("mTheme");

    /**
     * Reads each field from source and writes it straight into target, so target ends up with the
     * theme, resources and theme resource that source held at the time of the call.
     */
    public static final void copyThemeState(ContextThemeWrapper target,
                                            ContextThemeWrapper source) {
        themeField.set(target, themeField.get(source));
        resourcesField.set(target, resourcesField.get(source));
        themeResourceField.set(target, themeResourceField.get(source));
    }
}
