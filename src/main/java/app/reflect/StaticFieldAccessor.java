/*
 * Reads and writes a named static field by reflection, looking it up once through Reflector and
 * caching it. When the lookup or access fails, get falls back to defaultValue and set does
 * nothing.
 */
package app.reflect;

import java.lang.reflect.Field;

public class StaticFieldAccessor<T> extends Reflector<T> {

    private Field field;

    private String fieldName;

    public final StaticFieldAccessor<T> withClass(Class clazz) {
        targetClass = clazz;
        return this;
    }

    public final StaticFieldAccessor<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }

    public final StaticFieldAccessor<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public final StaticFieldAccessor<T> withFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    private StaticFieldAccessor<T> resolveField() {

        // A failed lookup is not cached, so it is retried on the next call.
        if (field != null) return this;

        field = getDeclaredFieldOrNull(fieldName);

        return this;
    }

    public final boolean hasField() {
        return resolveField().field != null;
    }

    public final void set(T value) {

        try {
            // Static fields need no instance, hence null; an unresolved field throws
            // NullPointerException here, which is caught.
            resolveField().field.set(null, value);
        } catch (Exception e) {
            if (logErrors) e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public final T get() {

        try {
            return (T) resolveField().field.get(null);

        } catch (Exception e) {
            if (logErrors) e.printStackTrace();
        }
        return defaultValue;
    }
}
