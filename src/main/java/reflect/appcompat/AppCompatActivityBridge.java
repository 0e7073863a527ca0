/*
 * Loads the support-library AppCompatActivity class by name, so that the class can be referenced
 * without linking against that library.
 */
package reflect.appcompat;

import app.reflect.Reflection;

/**
 * Bridge to {@link android.support.v7.app.AppCompatActivity}.
 */
public final class AppCompatActivityBridge {
    public static final Class appCompatActivityClass
            = Reflection.load("android.support.v7.app.AppCompatActivity");
}
