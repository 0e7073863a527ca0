/*
 * Describes the AccountAuthenticatorResponse constructor that takes the hidden response interface,
 * so that a public response object can be built around an instance of that interface.
 */
package reflect.accounts;

import android.accounts.AccountAuthenticatorResponse;

import app.reflect.ConstructorAccessor;

public final class AccountAuthenticatorResponseReflection {
    public static final Class accountAuthenticatorResponseReflectClass
            = AccountAuthenticatorResponse.class;

    /**
     * The single parameter type is taken from AccountAuthenticatorResponseInterface, and
     * referencing it here triggers that class's static load.
     */
    public static final ConstructorAccessor<AccountAuthenticatorResponse> newInstanceCall
            = new ConstructorAccessor<AccountAuthenticatorResponse>()
            .withClass(accountAuthenticatorResponseReflectClass)
            .withParamTypes(AccountAuthenticatorResponseInterface.accountAuthenticatorResponseClass);
}
