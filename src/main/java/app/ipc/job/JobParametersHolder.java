/*
 * Exposes JobParameters' internal jobId and callback fields, two stop-reason constants and two
 * stop-reason getters through reflection. The TargetApi annotation marks the class as needing
 * Lollipop-level APIs.
 */
package app.ipc.job;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.os.Build;
import android.os.IBinder;

import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;
import app.reflect.StaticFieldAccessor;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class JobParametersHolder {
    public static final Class jobParametersClass = JobParameters.class;

    public static final FieldAccessor<Integer> jobIdField = new FieldAccessor().withClass(jobParametersClass).withFieldName("jobId");
    public static final FieldAccessor<IBinder> callbackField = new FieldAccessor().withClass(jobParametersClass).withFieldName("callback");
    /**
     * Targets the same callback field as callbackField but without the IBinder type parameter, so
     * its value is handled as a plain Object.
     */
    public static final FieldAccessor callbackRawField = new FieldAccessor().withClass(jobParametersClass).withFieldName("callback");

    public static final StaticFieldAccessor reasonCanceled = new StaticFieldAccessor().withClass(jobParametersClass).withFieldName("REASON_CANCELED");
    public static final StaticFieldAccessor reasonTimeout = new StaticFieldAccessor().withClass(jobParametersClass).withFieldName("REASON_TIMEOUT");

    /**
     * Both getters are matched by name alone, with no parameter types given.
     */
    public static final MethodAccessor getStopReason = new MethodAccessor().withClass(jobParametersClass).withMethodName("getStopReason");
    public static final MethodAccessor getDebugStopReason = new MethodAccessor().withClass(jobParametersClass).withMethodName("getDebugStopReason");
}
