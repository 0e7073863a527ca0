/*
 * Loads the hidden IDevicePolicyManager binder interface by name, with its Stub class kept in a
 * nested holder that initializes separately on first access.
 */
package app.ipc.admin;

import app.reflect.Reflection;

public final class DevicePolicyManagerHolder {
    public static final Class devicePolicyManagerClass = Reflection.load("android.app.admin.IDevicePolicyManager");

    public static final class DevicePolicyManagerStubHolder {
        public static final Class devicePolicyManagerStubClass = Reflection.load("android.app.admin.IDevicePolicyManager$Stub");
    }

}
