/*
 * Loads the hidden IJobScheduler binder interface by name, with its Stub class in a nested holder
 * initialized on first access.
 */
package app.ipc.job;

import app.reflect.Reflection;

public final class JobSchedulerHolder {
    public static final Class jobSchedulerClass = Reflection.load("android.app.job.IJobScheduler");

    public static final class JobSchedulerStubHolder {
        public static final Class jobSchedulerStubClass = Reflection.load("android.app.job.IJobScheduler$Stub");
    }
}
