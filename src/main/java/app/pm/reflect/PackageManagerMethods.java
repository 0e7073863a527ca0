/*
 * Binds accessors on PackageManager for adding and removing permission-change listeners, listing
 * all packages, and reading the MATCH_ANY_USER constant.
 */
package app.pm.reflect;

import android.content.pm.PackageManager;

import java.util.List;

import app.reflect.MethodAccessor;
import app.reflect.StaticFieldAccessor;

public final class PackageManagerMethods {
	public static final Class targetClass = PackageManager.class;

	/**
	 * The parameter type is PermissionsChangeListener.targetClass, so building this accessor
	 * initialises PermissionsChangeListener. Only the add accessor, not the remove one, is
	 * configured with setLogErrors(false).
	 */
	public static final MethodAccessor addOnPermissionsChangeListenerMethod = new MethodAccessor().withClass(targetClass).withMethodName("addOnPermissionsChangeListener").withParamTypes(PermissionsChangeListener.targetClass).setLogErrors(false);
	public static final MethodAccessor removeOnPermissionsChangeListenerMethod = new MethodAccessor().withClass(targetClass).withMethodName("removeOnPermissionsChangeListener").withParamTypes(PermissionsChangeListener.targetClass);
	public static final MethodAccessor<List<String>> getAllPackagesMethod = new MethodAccessor<List<String>>().withClass(targetClass).withMethodName("getAllPackages");


	/**
	 * Besides disabling error logging, setDefaultValue(0x00400000) gives this accessor a
	 * configured fallback.
	 */
	public static final StaticFieldAccessor<Integer> MATCH_ANY_USER = new StaticFieldAccessor<Integer>().withClass(targetClass).withFieldName("MATCH_ANY_USER").setLogErrors(false).setDefaultValue(0x00400000);
}
