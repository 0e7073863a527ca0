/*
 * Loads the IShortcutService interface and its nested Stub class by name, each kept as a
 * targetClass constant.
 */
package app.pm.reflect;

import app.reflect.Reflection;

public final class ShortcutServiceRef {
	public static final Class targetClass = Reflection.load("android.content.pm.IShortcutService");

	public static final class ShortcutServiceStub {
		public static final Class targetClass = Reflection.load("android.content.pm.IShortcutService$Stub");
	}
}
