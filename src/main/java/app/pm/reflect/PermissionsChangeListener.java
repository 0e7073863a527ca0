/*
 * Loads the IOnPermissionsChangeListener interface by name and binds an accessor to its
 * onPermissionsChanged(int) method. It also exposes the Stub's static asInterface for turning an
 * IBinder into an IInterface. PackageManagerMethods uses targetClass as the listener parameter
 * type.
 */
package app.pm.reflect;

import android.os.IBinder;
import android.os.IInterface;

import app.reflect.MethodAccessor;
import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

public final class PermissionsChangeListener {
	public static final Class targetClass = Reflection.load("android.content.pm.IOnPermissionsChangeListener");



	public static final MethodAccessor onPermissionsChangedMethod = new MethodAccessor<>().withClass(targetClass).withMethodName("onPermissionsChanged").withParamTypes(int.class);

	public static final class PermissionsChangeListenerStub {
		public static final Class targetClass = Reflection.load("android.content.pm.IOnPermissionsChangeListener$Stub");
		public static final StaticMethodAccessor<IInterface> asInterfaceMethod = new StaticMethodAccessor<IInterface>().withClass(targetClass).withMethodName("asInterface").withParamTypes(IBinder.class);

	}
}
