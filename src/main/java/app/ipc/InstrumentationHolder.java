/*
 * Gathers reflective handles on Instrumentation's activity-start methods, plus a helper that
 * copies one Instrumentation's declared state into another object, so a second instance can carry
 * the same fields as the first.
 */
package app.ipc;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.reflect.MethodAccessor;

import java.lang.reflect.Field;

public final class InstrumentationHolder {
    public static final Class instrumentationClass = Instrumentation.class;

    /**
     * These two handles are matched by name only, with no parameter types, unlike
     * execStartActivitiesAsUser below, whose seven-argument signature is given explicitly.
     */
    public static final MethodAccessor execStartActivity = new MethodAccessor().withClass(instrumentationClass).withMethodName("execStartActivity");
    public static final MethodAccessor execStartActivities = new MethodAccessor().withClass(instrumentationClass).withMethodName("execStartActivities");

    public static final MethodAccessor execStartActivitiesAsUser = new MethodAccessor().withClass(instrumentationClass).withMethodName("execStartActivitiesAsUser").withParamTypes(Context.class, IBinder.class, IBinder.class, Activity.class, Intent[].class, Bundle.class, int.class);

    // Copies every field declared by Instrumentation from the source instance into the target.
    public static final void copyInstrumentationFields(Instrumentation external, Object target) {
        // getDeclaredFields returns only fields declared on Instrumentation itself, static ones
        // included, and none from its superclasses; target must be an Instrumentation for the
        // instance fields to be set.
        Field[] fs = instrumentationClass.getDeclaredFields();
        for (Field f : fs) {
            f.setAccessible(true);
            try {
                f.set(target, f.get(external));
            } catch (Exception e) {
                // A field that cannot be read or written is reported and skipped, so the remaining
                // fields are still copied.
                e.printStackTrace();
            }
        }
    }

}
