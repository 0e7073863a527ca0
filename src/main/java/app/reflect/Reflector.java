/*
 * Base for the accessor classes, holding the target class, default value and error-logging flag
 * they share. It wraps Class's getDeclared* lookups, which are fetched once reflectively in the
 * static initializer and then invoked on targetClass, and makes each found member accessible
 * before returning it. Lookups return null on failure instead of throwing.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflector<T> {

    static Method
            getDeclaredMethodMethod,
            getDeclaredMethodsMethod,
            getDeclaredFieldMethod,
            getDeclaredFieldsMethod,
            getDeclaredConstructorMethod,
            getDeclaredConstructorsMethod;

    static {

        // All six lookups share one try, so if one throws, those after it stay null and every
        // helper that uses them fails and returns null.
        try {

            getDeclaredMethodMethod =
                    Class.class.getDeclaredMethod(
                            "getDeclaredMethod", String.class, Class[].class);

            getDeclaredMethodsMethod =
                    Class.class.getDeclaredMethod(
                            "getDeclaredMethods");

            getDeclaredFieldMethod =
                    Class.class.getDeclaredMethod(
                            "getDeclaredField", String.class);

            getDeclaredFieldsMethod =
                    Class.class.getDeclaredMethod(
                            "getDeclaredFields");

            getDeclaredConstructorMethod =
                    Class.class.getDeclaredMethod(
                            "getDeclaredConstructor", Class[].class);

            getDeclaredConstructorsMethod =
                    Class.class.getDeclaredMethod(
                            "getDeclaredConstructors");

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every lookup runs against this class; when it is null the reflective invoke throws and the
     * helper returns null.
     */
    protected Class targetClass;

    protected T defaultValue;

    protected boolean useCache = true;

    /**
     * On by default; getDeclaredConstructor and the subclasses' create, get, set and invoke print
     * stack traces only while it is true.
     */
    protected boolean logErrors = true;

    protected Constructor[] getDeclaredConstructors() {
        Constructor[] constructors = null;
        try {
            constructors = (Constructor[]) getDeclaredConstructorsMethod.invoke(targetClass);
            for (Constructor c : constructors) {
                c.setAccessible(true);
            }
        } catch (Exception e) {
        }

        return constructors;
    }

    protected Constructor getDeclaredConstructor(Class[] paramTypes) {

        Constructor constructor = null;
        try {
            if (paramTypes == null || paramTypes.length == 0) {
                // The null is wrapped in a one-element array so it reaches getDeclaredConstructor
                // as a null Class[] argument, which asks for the no-argument constructor, instead
                // of being taken as the varargs array itself.
                constructor = (Constructor) getDeclaredConstructorMethod.invoke(targetClass, new Object[]{null});
            } else {
                constructor = (Constructor) getDeclaredConstructorMethod.invoke(targetClass, new Object[]{paramTypes});
            }

            if (constructor != null) constructor.setAccessible(true);

        } catch (Exception e) {
            // Unlike the other helpers here, this one reports a failed lookup when logErrors is
            // set.
            if (logErrors) e.printStackTrace();
            return null;
        }

        return constructor;
    }

    protected Method[] getDeclaredMethods() {

        Method[] methods = null;
        try {

            methods = (Method[]) getDeclaredMethodsMethod.invoke(targetClass);
            for (Method m : methods) {
                m.setAccessible(true);
            }
        } catch (Exception e) {
        }

        return methods;
    }

    protected Method getDeclaredMethod(String methodName, Class[] paramTypes) {

        Method method = null;
        try {

            if (paramTypes == null || paramTypes.length == 0) {
                // The trailing null becomes the second element of the argument array, so
                // getDeclaredMethod receives a null Class[] and looks up the method with no
                // parameters.
                method = (Method) getDeclaredMethodMethod.invoke(targetClass, methodName, null);
            } else {
                method = (Method) getDeclaredMethodMethod.invoke(targetClass, methodName, paramTypes);
            }

            if (method != null) method.setAccessible(true);

        } catch (Exception e) {
        }

        return method;
    }

    protected Field[] getDeclaredFields() {

        Field[] fields = null;
        try {

            fields = (Field[]) getDeclaredFieldsMethod.invoke(targetClass);
            for (Field f : fields) {
                f.setAccessible(true);
            }

        } catch (Exception e) {
        }

        return fields;
    }

    protected Field getDeclaredField(String fieldName) {

        Field field = null;
        try {

            field = (Field) getDeclaredFieldMethod.invoke(targetClass, fieldName);

            if (field != null) field.setAccessible(true);

        } catch (Exception e) {
        }

        return field;
    }

    /**
     * A missing field makes getDeclaredField return null, and the following setAccessible call
     * throws NullPointerException, which is caught so null is returned either way.
     */
    protected Field getDeclaredFieldOrNull(String fieldName) {
        try {
            Field field = getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;

        } catch (Exception e) {
        }
        return null;
    }

    public static final Class load(String classFullName) {
        return loadClass(classFullName, false);
    }

    public static final Class loadClass(String classFullName, boolean logErrors) {
        try {
            // Uses the loader of Reflector, as Reflection.load uses the loader of Reflection.
            return Reflector.class.getClassLoader().loadClass(classFullName);
        } catch (Exception e) {
            if (logErrors) e.printStackTrace();
        }
        return null;
    }
}
