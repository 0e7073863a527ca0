/*
 * Describes the static install(Context) method of the hidden NetworkSecurityConfigProvider class,
 * which is loaded by name through Reflection. Callers invoke it through installCall with a Context
 * argument, and no receiver object is needed because the method is static.
 */
package reflect.security.net;

import android.content.Context;

import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

/**
 * Bridge to {@link android.security.net.config.NetworkSecurityConfigProvider}.
 */
public final class NetworkSecurityConfigBridge {
    public static final Class networkSecurityConfigProviderClass
            = Reflection.load("android.security.net.config.NetworkSecurityConfigProvider");

    public static final StaticMethodAccessor installCall
            = new StaticMethodAccessor()
            .withClass(networkSecurityConfigProviderClass)
            .withMethodName("install")
            .withParamTypes(Context.class);
}
