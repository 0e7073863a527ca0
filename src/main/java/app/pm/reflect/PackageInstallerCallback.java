/*
 * Loads the IPackageInstallerCallback interface by name and binds accessors to its five session
 * callback methods, each of which takes an int first. The nested Stub exposes asInterface, which
 * turns an IBinder into the interface object that those accessors are invoked on.
 */
package app.pm.reflect;

import android.os.IBinder;
import android.os.IInterface;

import app.reflect.MethodAccessor;
import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

public class PackageInstallerCallback {
	public static final Class targetClass = Reflection.load("android.content.pm.IPackageInstallerCallback");
	public static final MethodAccessor onSessionCreatedMethod = new MethodAccessor<>().withClass(targetClass).withMethodName("onSessionCreated").withParamTypes(int.class);
	public static final MethodAccessor onSessionBadgingChangedMethod = new MethodAccessor<>().withClass(targetClass).withMethodName("onSessionBadgingChanged").withParamTypes(int.class);
	public static final MethodAccessor onSessionActiveChangedMethod = new MethodAccessor<>().withClass(targetClass).withMethodName("onSessionActiveChanged").withParamTypes(int.class, boolean.class);
	/**
	 * onSessionProgressChanged takes a float after the int, whereas onSessionActiveChanged and
	 * onSessionFinished take a boolean.
	 */
	public static final MethodAccessor onSessionProgressChangedMethod = new MethodAccessor<>().withClass(targetClass).withMethodName("onSessionProgressChanged").withParamTypes(int.class, float.class);
	public static final MethodAccessor onSessionFinishedMethod = new MethodAccessor<>().withClass(targetClass).withMethodName("onSessionFinished").withParamTypes(int.class, boolean.class);

	public static final class PackageInstallerCallbackStub {
		public static final Class targetClass = Reflection.load("android.content.pm.IPackageInstallerCallback$Stub");
		/**
		 * asInterface is a static method on the Stub, hence a StaticMethodAccessor, which needs no
		 * receiver object; its result is typed only as IInterface.
		 */
		public static final StaticMethodAccessor<IInterface> asInterfaceMethod = new StaticMethodAccessor<IInterface>().withClass(targetClass).withMethodName("asInterface").withParamTypes(IBinder.class);
	}
}
