/*
 * Creates instances through a constructor found by reflection. Callers set the class and parameter
 * types, then create() resolves the constructor once via Reflector, caches it and calls it with
 * the given arguments.
 */
package app.reflect;

import java.lang.reflect.Constructor;

public class ConstructorAccessor<T> extends Reflector<T> {

    private Constructor cachedConstructor;

    private Class[] paramTypes;

    public ConstructorAccessor<T> withClass(Class clazz) {
        targetClass = clazz;
        return this;
    }

    public ConstructorAccessor<T> withParamTypes(Class... paramTypes) {
        this.paramTypes = paramTypes;
        return this;
    }

    public ConstructorAccessor<T> resolveConstructor() {

        // A cached constructor is kept even if withClass or withParamTypes change later, while a
        // failed lookup stays null and is retried next time.
        if (cachedConstructor != null) return this;

        cachedConstructor = getDeclaredConstructor(paramTypes);

        return this;
    }

    public boolean hasConstructor() {
        return resolveConstructor().cachedConstructor != null;
    }

    /**
     * Without a resolved constructor the call throws NullPointerException, which is caught like
     * any other failure.
     */
    @SuppressWarnings("unchecked")
    public T create(Object... parameters) {

        try {

            // Failure returns null, not defaultValue.
            return parameters == null || parameters.length == 0 ?
                    (T) resolveConstructor().cachedConstructor.newInstance() :
                    (T) resolveConstructor().cachedConstructor.newInstance(parameters);

        } catch (Exception e) {
            if (logErrors) e.printStackTrace();
        }
        return null;
    }

    public final ConstructorAccessor<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }

    public final ConstructorAccessor<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }
}
