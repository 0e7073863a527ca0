/*
 * Calls a named static method by reflection. The method is resolved once from its name and
 * parameter types through Reflector and cached, and invoke passes the arguments with a null
 * receiver, returning null on any failure.
 */
package app.reflect;

import java.lang.reflect.Method;

public class StaticMethodAccessor<T> extends Reflector<T> {

    private String methodName;

    private Class[] paramTypes;

    private Method method;

    public final StaticMethodAccessor<T> withClass(Class clazz) {
        targetClass = clazz;
        return this;
    }

    public final StaticMethodAccessor<T> withMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public final StaticMethodAccessor<T> withParamTypes(Class... paramTypes) {
        this.paramTypes = paramTypes;
        return this;
    }

    public final StaticMethodAccessor<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }

    public final StaticMethodAccessor<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public final StaticMethodAccessor<T> resolveMethod() {

        // Only a found method is cached, and a miss is looked up again on each call.
        if (this.method != null) return this;

        this.method = getDeclaredMethod(methodName, paramTypes);

        if (method == null && targetClass != null) {
            // Fall back to the last declared method with that name and, when types are given,
            // as many parameters
            for (Method m : getDeclaredMethods()) {
                // For example, with withParamTypes(Integer.class) and only foo(int) declared, the
                // exact lookup fails but this test matches foo(int), since both have one
                // parameter. With no parameter types set, the name alone decides.
                if (m.getName().equals(methodName)
                        && (paramTypes == null || m.getParameterTypes().length == paramTypes.length)) {
                    method = m;
                }
            }
        }

        return this;
    }

    public boolean hasMethod() {
        return resolveMethod().method != null;
    }

    /**
     * Invokes method.
     *
     * @param parameters method`s parameters
     * @return result of invoked method or null, if invocation failed.
     */
    @SuppressWarnings("unchecked")
    public final T invoke(Object... parameters) {

        try {

            // Call without arguments when none are given
            Object result = parameters == null || parameters.length == 0 ?
                    resolveMethod().method.invoke(null) :
                    resolveMethod().method.invoke(null, parameters);

            return (T) result;
        } catch (Exception e) {
            if (logErrors) e.printStackTrace();
        }
        return null;
    }
}
