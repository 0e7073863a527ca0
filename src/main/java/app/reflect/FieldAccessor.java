/*
 * Reads and writes a named instance field by reflection. The field is looked up once through
 * Reflector, made accessible and cached, and get and set then work on any instance passed in,
 * swallowing failures.
 */
package app.reflect;

import java.lang.reflect.Field;

public class FieldAccessor<T> extends Reflector<T> {

    private Field field;

    private String fieldName;

    public final FieldAccessor<T> withClass(Class clazz) {
        targetClass = clazz;
        return this;
    }

    public final FieldAccessor<T> withFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    private FieldAccessor<T> resolveField() {

        // Only a successful lookup is cached, so a missing field is searched for again on each
        // call.
        if (field != null) return this;

        try {
            field = getDeclaredField(fieldName);
        } catch (Exception ignore) {
        }

        return this;
    }

    public final boolean hasField() {
        return resolveField().field != null;
    }

    public final void set(Object instance, T value) {

        try {

            // With no class set, the first instance's class is stored and used for the lookup, and
            // the search covers only that class's own declared fields, not inherited ones.
            if (targetClass == null) {
                targetClass = instance.getClass();
            }

            resolveField().field.set(instance, value);

        } catch (Exception e) {
            if (logErrors) e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public final T get(Object instance) {

        try {
            if (targetClass == null) {
                targetClass = instance.getClass();
            }
            return (T) resolveField().field.get(instance);
        } catch (Exception e) {
            if (logErrors) e.printStackTrace();
        }

        return defaultValue;
    }

    public final FieldAccessor<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }

    public final FieldAccessor<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public Field getField() {
        return resolveField().field;
    }
}
