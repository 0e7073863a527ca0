/*
 * Resolves LauncherApps by name through Reflection.load and binds raw accessors for its mPm,
 * mService and mUserManager fields, so each read returns an untyped Object that the caller must
 * cast.
 */
package app.pm.reflect;

import app.reflect.FieldAccessor;
import app.reflect.Reflection;

public final class LauncherAppsFields {
	public static final Class targetClass = Reflection.load("android.content.pm.LauncherApps");
	public static final FieldAccessor mPm = new FieldAccessor().withClass(targetClass).withFieldName("mPm");
	public static final FieldAccessor mService = new FieldAccessor().withClass(targetClass).withFieldName("mService");
	public static final FieldAccessor mUserManager = new FieldAccessor().withClass(targetClass).withFieldName("mUserManager");
}
