/*
 * Loads the hidden IAccountAuthenticatorResponse interface by name through Reflection, for other
 * accessors to use as a parameter type.
 */
package reflect.accounts;

import app.reflect.Reflection;

public class AccountAuthenticatorResponseInterface {
    public static final Class accountAuthenticatorResponseClass
            = Reflection.load("android.accounts.IAccountAuthenticatorResponse");
}
