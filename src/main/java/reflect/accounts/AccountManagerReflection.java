/*
 * Describes two private parts of the public AccountManager: the mService field and a four-argument
 * getAuthTokenLabel method. Both accessors are built from the class object itself rather than from
 * a name.
 */
package reflect.accounts;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.os.Handler;

import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;

public final class AccountManagerReflection {
    public static final Class accountManagerClass = AccountManager.class;

    /**
     * Typed as Object because the field's declared type is not referenced here, so callers cast
     * what they read.
     */
    public static final FieldAccessor<Object> mServiceField
            = new FieldAccessor<Object>()
            .withClass(accountManagerClass)
            .withFieldName("mService");

    /**
     * The parameter types must match exactly, in this order: two Strings, a callback and a
     * Handler.
     */
    public static final MethodAccessor getAuthTokenLabelCall
            = new MethodAccessor()
            .withClass(accountManagerClass)
            .withMethodName("getAuthTokenLabel")
            .withParamTypes(String.class, String.class, AccountManagerCallback.class, Handler.class);
}
