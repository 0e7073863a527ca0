package app.reflect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Provides class loading, class inspection, method finding and
 * field copying utilities.
 */
public class Reflection {

    /**
     * Classes resolve through the loader that loaded this class, not the system loader.
     */
    private static final ClassLoader classLoader = Reflection.class.getClassLoader();

    /**
     * Loads the class with the specified binary name using the class loader
     * of this class. Errors are not printed.
     *
     * @param classFullName the binary name of the class
     * @return the resulting <tt>Class</tt> object or null, if error occurred.
     */
    public static final Class load(String classFullName) {
        // ClassLoader.loadClass does not run static initialisers, so loading has no side effects
        // in the target class.
        return loadClass(classFullName, false);
    }

    /**
     * Loads the class with the specified binary name using the class loader
     * of this class.
     *
     * @param classFullName the binary name of the class
     * @param logErrors     if true, will be printed a stack trace, otherwise nothing.
     * @return the resulting <tt>Class</tt> object or null, if error occurred.
     */
    public static final Class loadClass(String classFullName, boolean logErrors) {
        return loadClassWith(classFullName, logErrors, classLoader);
    }

    /**
     * Loads the class with the specified binary name.
     *
     * @param classFullName the binary name of the class
     * @param logErrors     if true, will be printed a stack trace, otherwise nothing.
     * @param classLoader   class loader to load the class with
     * @return the resulting <tt>Class</tt> object or null, if error occurred.
     */
    public static final Class loadClassWith(String classFullName, boolean logErrors,
                                            ClassLoader classLoader) {
        try {

            // A null classLoader throws here and, like ClassNotFoundException, ends as a null
            // result.
            return classLoader.loadClass(classFullName);

        } catch (Exception e) {
            if (logErrors) e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets extra ClassLoader to these {@code intent} to avoid ClassNotFound
     * exceptions during intent data reading.
     *
     * @param intent intent to setup
     */
    public static final void applyClassLoaderToIntent(Intent intent) {
        // An intent without extras is left unchanged.
        if (intent == null || intent.getExtras() == null) return;
        intent.setExtrasClassLoader(classLoader);
    }

    /**
     * Sets extra ClassLoader to these {@code bundle} to avoid ClassNotFound
     * exceptions during bundle data reading.
     *
     * @param bundle bundle to setup
     */
    public static final void applyClassLoaderToBundle(Bundle bundle) {
        if (bundle == null) return;
        bundle.setClassLoader(classLoader);
    }

    /**
     * Finds method by name and returns it, if present, otherwise returns null.
     *
     * @param clazz      class to search in :)
     * @param methodName name of searched method
     * @return method if present, otherwise null.
     */
    public static final Method findMethodByName(Class clazz, String methodName) {

        if (clazz == null || TextUtils.isEmpty(methodName)) return null;

        // Only methods declared by clazz itself are searched; inherited ones are not. With
        // overloads, whichever is listed first wins.
        for (Method m : clazz.getDeclaredMethods()) {
            if (m.getName().equals(methodName)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Copies the values of the fields declared by {@code clazz} from {@code from}
     * object to {@code to} object. Failures are printed and skipped.
     *
     * @param from  source object
     * @param to    receiver object
     * @param clazz class whose declared fields are copied
     */
    public static final void copyFields(Object from, Object to, Class clazz) {
        // Nothing happens if any argument is null.
        if (from == null || to == null || clazz == null) return;

        // Fields of superclasses are not copied; static fields declared by clazz are read and
        // written as well.
        for (Field f : clazz.getDeclaredFields()) {
            f.setAccessible(true);

            try {
                Object value = f.get(from);
                f.set(to, value);
            } catch (Exception e) {
                // One failing field does not stop the rest from being copied.
                e.printStackTrace();
            }
        }
    }

    /**
     * Tests whether {@code object} is an instance of {@code clazz}.
     *
     * @return true if {@code object} is an instance of {@code clazz}.
     */
    public static final boolean isInstanceOf(Object object, Class clazz) {
        if (object == null || clazz == null) return false;
        return clazz.isInstance(object);
    }

    /**
     * Tests whether {@code from} is an subtype of {@code to}.
     *
     * @return true if {@code from} is the same as {@code to}
     * or a subclass/subtype of {@code to}.
     */
    public static final boolean isAssignable(Class from, Class to) {
        if (from == null || to == null) return false;
        // Argument order matters: this asks whether a from value can be assigned to a to variable.
        return to.isAssignableFrom(from);
    }

    /**
     * Gets the interfaces directly implemented by {@code clazz} and by each of
     * its superclasses, without duplicates.
     */
    public static final Class[] getAllSupertypes(Class clazz) {
        HashSet<Class> interfaces = new HashSet<>();
        collectSupertypes(clazz, interfaces);
        return interfaces.toArray(new Class[]{});
    }

    public static final void collectSupertypes(Class fromClass, HashSet<Class> supertypes) {

        // The set removes an interface declared at more than one level.
        supertypes.addAll(Arrays.asList(fromClass.getInterfaces()));

        Class superclass = fromClass.getSuperclass();
        // Recursion ends at Object, or straight away for an interface, whose superclass is null.
        if (superclass != null) {
            collectSupertypes(superclass, supertypes);
        }
    }

    /**
     * Invokes method on instance (should be <code>public</code>).
     *
     * @param instance   target instance for method invocation
     * @param method     method object to invoke
     * @param parameters method`s parameters
     * @return result of invoked method or null, if method invocation failed (e.g. exception occurred).
     */
    public static final Object invokeMethodSafely(Object instance, Method method,
                                                  Object[] parameters) {
        try {
            // All exceptions are swallowed, so null also stands for a void method or a null
            // result.
            return method.invoke(instance, parameters);
        } catch (Exception e) {
        }
        return null;
    }
}
