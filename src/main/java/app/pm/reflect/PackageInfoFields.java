/*
 * Binds typed reflective accessors for fields of PackageInfo, covering version, stub and core-app
 * flags, account types, overlay settings and compile SDK details.
 */
package app.pm.reflect;

import android.content.pm.PackageInfo;

import app.reflect.FieldAccessor;

public final class PackageInfoFields {
	public static final Class targetClass = PackageInfo.class;
	/**
	 * Only versionCodeMajor is given a default value, 0, through setDefaultValue; none of the
	 * other accessors in this class configures one.
	 */
	public static final FieldAccessor<Integer> versionCodeMajor = new FieldAccessor<Integer>().withClass(targetClass).withFieldName("versionCodeMajor").setDefaultValue(0);
	public static final FieldAccessor<Boolean> isStub = new FieldAccessor<Boolean>().withClass(targetClass).withFieldName("isStub");
	/**
	 * coreApp and requiredForAllUsers, like isStub, are typed Boolean, so reads come back boxed.
	 */
	public static final FieldAccessor<Boolean> coreApp = new FieldAccessor<Boolean>().withClass(targetClass).withFieldName("coreApp");
	public static final FieldAccessor<Boolean> requiredForAllUsers = new FieldAccessor<Boolean>().withClass(targetClass).withFieldName("requiredForAllUsers");
	public static final FieldAccessor<String> restrictedAccountType = new FieldAccessor<String>().withClass(targetClass).withFieldName("restrictedAccountType");
	public static final FieldAccessor<String> requiredAccountType = new FieldAccessor<String>().withClass(targetClass).withFieldName("requiredAccountType");
	public static final FieldAccessor<String> overlayTarget = new FieldAccessor<String>().withClass(targetClass).withFieldName("overlayTarget");
	public static final FieldAccessor<String> overlayCategory = new FieldAccessor<String>().withClass(targetClass).withFieldName("overlayCategory");
	public static final FieldAccessor<Integer> overlayPriority = new FieldAccessor<Integer>().withClass(targetClass).withFieldName("overlayPriority");
	/**
	 * mOverlayIsStatic keeps the m prefix because withFieldName must carry the exact declared
	 * field name, not the accessor's own name.
	 */
	public static final FieldAccessor<Boolean> mOverlayIsStatic = new FieldAccessor<Boolean>().withClass(targetClass).withFieldName("mOverlayIsStatic");
	public static final FieldAccessor<Integer> compileSdkVersion = new FieldAccessor<Integer>().withClass(targetClass).withFieldName("compileSdkVersion");
	public static final FieldAccessor<String> compileSdkVersionCodename = new FieldAccessor<String>().withClass(targetClass).withFieldName("compileSdkVersionCodename");

}
