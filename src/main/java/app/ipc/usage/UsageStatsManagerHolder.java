/*
 * Loads the hidden IUsageStatsManager binder interface by name, with its Stub class in a nested
 * holder that is initialized on first access.
 */
package app.ipc.usage;

import app.reflect.Reflection;

public final class UsageStatsManagerHolder {
    public static final Class usageStatsManagerClass = Reflection.load("android.app.usage.IUsageStatsManager");

    public static final class UsageStatsManagerStubHolder {
        public static final Class usageStatsManagerStubClass = Reflection.load("android.app.usage.IUsageStatsManager$Stub");
    }

}
