/*
 * Loads the hidden IAccountManager interface by name, and loads its Stub class in a nested holder.
 */
package reflect.accounts;

import app.reflect.Reflection;

public final class AccountManagerInterface {
    public static final Class accountManagerInterfaceClass
            = Reflection.load("android.accounts.IAccountManager");

    /**
     * Java initializes a nested class only on its first use, so the Stub lookup does not run along
     * with the outer class.
     */
    public static final class AccountManagerStub {
        public static final Class accountManagerStubClass
                = Reflection.load("android.accounts.IAccountManager$Stub");
    }
}
