/*
 * Groups reflective accessors for fields of ApplicationInfo. Each is built by chaining
 * withClass(targetClass) and withFieldName on a new FieldAccessor. Most carry a String or String[]
 * type argument, so reads come back typed; privateFlags is left raw. Java initialises static
 * fields in textual order, so targetClass must stay declared above every accessor that uses it.
 */
package app.pm.reflect;

import android.content.pm.ApplicationInfo;

import app.reflect.FieldAccessor;

public final class ApplicationInfoFields {
	public static final Class targetClass = ApplicationInfo.class;
	public static final FieldAccessor privateFlags = new FieldAccessor().withClass(targetClass).withFieldName("privateFlags");
	public static final FieldAccessor<String> primaryCpuAbi = new FieldAccessor<String>().withClass(targetClass).withFieldName("primaryCpuAbi");
	public static final FieldAccessor<String> secondaryCpuAbi = new FieldAccessor<String>().withClass(targetClass).withFieldName("secondaryCpuAbi");
	public static final FieldAccessor<String> nativeLibraryRootDir = new FieldAccessor<String>().withClass(targetClass).withFieldName("nativeLibraryRootDir");
	public static final FieldAccessor<String> seInfo = new FieldAccessor<String>().withClass(targetClass).withFieldName("seInfo");
	public static final FieldAccessor<String> scanSourceDir = new FieldAccessor<String>().withClass(targetClass).withFieldName("scanSourceDir");
	public static final FieldAccessor<String> scanPublicSourceDir = new FieldAccessor<String>().withClass(targetClass).withFieldName("scanPublicSourceDir");
	/**
	 * splitSourceDirs and splitPublicSourceDirs are typed String[], so a read yields an array
	 * rather than a single path string.
	 */
	public static final FieldAccessor<String[]> splitSourceDirs = new FieldAccessor<String[]> ().withClass(targetClass).withFieldName("splitSourceDirs");
	public static final FieldAccessor<String[]> splitPublicSourceDirs = new FieldAccessor<String[]> ().withClass(targetClass).withFieldName("splitPublicSourceDirs");
	public static final FieldAccessor<String> credentialProtectedDataDir = new FieldAccessor<String>().withClass(targetClass).withFieldName("credentialProtectedDataDir");
	/**
	 * Unlike credentialProtectedDataDir above, this accessor is configured with
	 * setLogErrors(false). deviceEncryptedDataDir below is set up the same way, while
	 * deviceProtectedDataDir is not.
	 */
	public static final FieldAccessor<String> credentialEncryptedDataDir = new FieldAccessor<String>().withClass(targetClass).withFieldName("credentialEncryptedDataDir").setLogErrors(false);
	public static final FieldAccessor<String> dataDir = new FieldAccessor<String>().withClass(targetClass).withFieldName("dataDir");
	public static final FieldAccessor<String> deviceProtectedDataDir = new FieldAccessor<String>().withClass(targetClass).withFieldName("deviceProtectedDataDir");
	public static final FieldAccessor<String> deviceEncryptedDataDir = new FieldAccessor<String>().withClass(targetClass).withFieldName("deviceEncryptedDataDir").setLogErrors(false);
}
