/*
 * Loads the ILauncherApps interface class and its nested Stub class by name, each exposed as a
 * targetClass constant.
 */
package app.pm.reflect;

import app.reflect.Reflection;

public final class LauncherAppsInterface {
	public static final Class targetClass = Reflection.load("android.content.pm.ILauncherApps");

	public static final class LauncherAppsInterfaceStub {
		public static final Class targetClass = Reflection.load("android.content.pm.ILauncherApps$Stub");
	}
}
