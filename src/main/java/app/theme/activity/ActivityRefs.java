/*
 * Loads the AppCompatActivity class by name, holding null when it cannot be found.
 */
package app.theme.activity;

import app.reflect.Reflection;

public final class ActivityRefs {

    public static final Class activityClass =
            Reflection.load("androidx.appcompat.app.AppCompatActivity");
}
