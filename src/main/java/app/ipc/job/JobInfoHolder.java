/*
 * Wraps JobInfo's private jobId and service fields and three of its priority constants for
 * reflective access. The TargetApi annotation marks the class as relying on Lollipop-level APIs,
 * where JobInfo first exists.
 */
package app.ipc.job;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.os.Build;

import app.reflect.FieldAccessor;
import app.reflect.StaticFieldAccessor;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class JobInfoHolder {
    public static final Class jobInfoClass = JobInfo.class;

    public static final FieldAccessor<Integer> jobIdField = new FieldAccessor().withClass(jobInfoClass).withFieldName("jobId");
    public static final FieldAccessor<ComponentName> serviceField = new FieldAccessor().withClass(jobInfoClass).withFieldName("service");

    /**
     * The constants are read by name through static accessors, so their values come from the
     * running framework and are not copied into this code.
     */
    public static final StaticFieldAccessor prioritySyncInitialization = new StaticFieldAccessor().withClass(jobInfoClass).withFieldName("PRIORITY_SYNC_INITIALIZATION");
    public static final StaticFieldAccessor prioritySyncExpedited = new StaticFieldAccessor().withClass(jobInfoClass).withFieldName("PRIORITY_SYNC_EXPEDITED");
    public static final StaticFieldAccessor priorityDefault = new StaticFieldAccessor().withClass(jobInfoClass).withFieldName("PRIORITY_DEFAULT");
}
