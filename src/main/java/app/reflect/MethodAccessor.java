package app.reflect;

import java.lang.reflect.Method;

/**
 * Fluent accessor for one named method; resolution is cached after the first success.
 */
public class MethodAccessor<T> extends Reflector<T> {

    private String methodName;

    private Class[] paramTypes;

    public Method method;

    public final MethodAccessor<T> withClass(Class clazz) {
        targetClass = clazz;
        return this;
    }

    public final MethodAccessor<T> withMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public final MethodAccessor<T> withParamTypes(Class... paramTypes) {
        this.paramTypes = paramTypes;
        return this;
    }

    public final MethodAccessor<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }

    public final MethodAccessor<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public final MethodAccessor<T> resolveMethod() {

        if (this.method != null) return this;

        // An empty or null paramTypes looks up the no-argument overload first.
        this.method = getDeclaredMethod(methodName, paramTypes);

        if (method == null && targetClass != null) {
            // Fall back to the last declared method with that name and, when types are given,
            // as many parameters
            for (Method m : getDeclaredMethods()) {
                if (m.getName().equals(methodName)
                        && (paramTypes == null || m.getParameterTypes().length == paramTypes.length)) {
                    method = m;
                }
            }
        }

        return this;
    }

    public final boolean hasMethod() {
        return resolveMethod().method != null;
    }

    /**
     * Invokes method.
     *
     * @param target     target object
     * @param parameters method`s parameters; a trailing {@link ResultCallback} is not passed
     *                   to the method but told whether the invocation succeeded
     * @return result of invoked method or default value, if invocation failed.
     */
    @SuppressWarnings("unchecked")
    public final T invoke(Object target, Object... parameters) {
        // Declared outside the try so the catch block can still report failure to it.
        ResultCallback callback = null;
        try {

            // The first target's class is kept for later calls; a null target here throws and is
            // caught.
            if (targetClass == null) {
                targetClass = target.getClass();
            }

            // Only a trailing ResultCallback is removed, so a method whose real last parameter is
            // a ResultCallback cannot receive it this way.
            if (parameters != null && parameters.length > 0) {
                Object last = parameters[parameters.length - 1];
                if (last instanceof ResultCallback) {
                    callback = (ResultCallback) last;
                    Object[] params = new Object[parameters.length - 1];
                    System.arraycopy(parameters, 0, params, 0, params.length);
                    parameters = params;
                }
            }

            // Call without arguments when none are left
            Object result = parameters == null || parameters.length == 0 ?
                    resolveMethod().method.invoke(target) :
                    resolveMethod().method.invoke(target, parameters);

            if (callback != null) {
                callback.onResult(true);
            }

            return (T) result;
        } catch (Exception e) {
            if (logErrors) e.printStackTrace();
            if (callback != null) {
                callback.onResult(false);
            }
        }
        return defaultValue;
    }
}
