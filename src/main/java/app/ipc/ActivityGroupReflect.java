/*
 * Swaps the LocalActivityManager held by an ActivityGroup for one the caller supplies, by scanning
 * ActivityGroup's declared fields instead of naming the field.
 */
package app.ipc;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;

import app.reflect.Reflection;

import java.lang.reflect.Field;

public final class ActivityGroupReflect {
    private final static Class activityGroupClass = ActivityGroup.class;

    public static final void setLocalActivityManager(Activity activity, LocalActivityManager manager) {
        for (Field field : activityGroupClass.getDeclaredFields()) {
            field.setAccessible(true);

            try {
                // Matches on the value a field holds, so every declared field currently holding a
                // LocalActivityManager is replaced, and an exception on one field only skips that
                // field.
                if (Reflection.isInstanceOf(field.get(activity), LocalActivityManager.class)) {
                    field.set(activity, manager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
