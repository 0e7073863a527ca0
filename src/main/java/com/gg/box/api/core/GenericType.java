/*
 * Builds ParameterizedType values by hand, so a nested generic type can be described at runtime.
 * It also collects the class type arguments declared on a class's superclasses.
 */
package com.gg.box.api.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericType implements ParameterizedType {
    private final Class rawType;

    private final Type[] typeArguments;

    public GenericType(final Class rawType, final Type... typeArguments) {
        this.rawType = rawType;
        // A null varargs array becomes an empty one, so getActualTypeArguments never returns null.
        this.typeArguments = typeArguments != null ? typeArguments : new Type[]{};
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        // No owner type is reported, which fits only top-level generic classes.
        return null;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    public interface TypeParamCallback {
        public void onTypeArgument(Type type);
    }


    /**
     * Walks from the given class up the superclass chain and reports only arguments that are plain
     * classes. For C extends B<String> with B extends A<List<Integer>, Long>, the callback gets
     * String and then Long; List<Integer> is skipped. A null callback makes the walk do nothing.
     */
    public static void collectTypeArguments(Class clazz, TypeParamCallback cb) {
        Class current = clazz;
        while (current != null) {
            final Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                final ParameterizedType pt = (ParameterizedType) type;
                for (final Type param : pt.getActualTypeArguments()) {
                    if (param instanceof Class) {
                        if (cb != null) {
                            cb.onTypeArgument(param);
                        }
                    }
                }
            }
            current = current.getSuperclass();
        }
    }
}
