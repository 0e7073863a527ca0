/*
 * Loads the IPackageDataObserver interface and its Stub by name. It also binds an accessor for the
 * interface's onRemoveCompleted method, which takes a String and a boolean.
 */
package app.pm.reflect;

import app.reflect.MethodAccessor;
import app.reflect.Reflection;

public class PackageDataObserver {
	public static final Class targetClass = Reflection.load("android.content.pm.IPackageDataObserver");
	public static final MethodAccessor onRemoveCompletedMethod = new MethodAccessor<>().withClass(targetClass).withMethodName("onRemoveCompleted").withParamTypes(String.class, boolean.class);

	public static final class PackageDataObserverStub {
		public static final Class targetClass = Reflection.load("android.content.pm.IPackageDataObserver$Stub");

	}
}
