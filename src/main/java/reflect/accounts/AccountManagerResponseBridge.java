/*
 * Loads the hidden IAccountManagerResponse interface by name and describes its two reporting
 * methods: onError, which takes an int and a String, and onResult, which takes a Bundle. A caller
 * invokes whichever one fits the outcome on a response object.
 */
package reflect.accounts;

import android.os.Bundle;

import app.reflect.MethodAccessor;
import app.reflect.Reflection;

/**
 * Bridge to {@link android.accounts.IAccountManagerResponse}.
 */
public final class AccountManagerResponseBridge {
    public static final Class accountManagerResponseClass
            = Reflection.load("android.accounts.IAccountManagerResponse");

    public static final MethodAccessor onErrorCall
            = new MethodAccessor()
            .withClass(accountManagerResponseClass)
            .withMethodName("onError")
            .withParamTypes(int.class, String.class);

    public static final MethodAccessor onResultCall
            = new MethodAccessor()
            .withClass(accountManagerResponseClass)
            .withMethodName("onResult")
            .withParamTypes(Bundle.class);
}
