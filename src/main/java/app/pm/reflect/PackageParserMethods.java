/*
 * Wraps PackageParser so a package file can be parsed and its certificates collected across SDK
 * levels. Callers obtain a parser from createParser and pass it with a File to parseFile. They
 * then hand the parser and the returned package object to applyCertificates. Each step branches on
 * BuildInfo flags to pick the constructor or method signature that release provides.
 */
package app.pm.reflect;

import android.util.DisplayMetrics;

import java.io.File;

import app.reflect.BuildInfo;
import app.reflect.ConstructorAccessor;
import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;
import app.reflect.Reflection;
import app.reflect.StaticMethodAccessor;

public final class PackageParserMethods {
	public static final Class targetClass = Reflection.load("android.content.pm.PackageParser");

	public static final ConstructorAccessor parserConstructor = new ConstructorAccessor<>().withClass(targetClass);
	public static final ConstructorAccessor parserConstructorWithPath = new ConstructorAccessor<>().withClass(targetClass).withParamTypes(String.class);

	public static final MethodAccessor parsePackageWithDisplayMetrics = new MethodAccessor().withClass(targetClass).withMethodName("parsePackage").withParamTypes(File.class, String.class, DisplayMetrics.class, int.class);
	public static final MethodAccessor parsePackage = new MethodAccessor().withClass(targetClass).withMethodName("parsePackage").withParamTypes(File.class, int.class);

	public static final StaticMethodAccessor collectCertificatesBoolean = new StaticMethodAccessor().withClass(targetClass).withMethodName("collectCertificates").withParamTypes(PackageParserPackage.targetClass, boolean.class);
	public static final StaticMethodAccessor collectCertificatesInt = new StaticMethodAccessor().withClass(targetClass).withMethodName("collectCertificates").withParamTypes(PackageParserPackage.targetClass, int.class);
	public static final MethodAccessor collectCertificatesForPackage = new MethodAccessor().withClass(targetClass).withMethodName("collectCertificates").withParamTypes(PackageParserPackage.targetClass, int.class);

	/**
	 * From SDK 21 the no-argument constructor is used and packageFilePath is ignored; earlier
	 * releases get the constructor that takes the path.
	 */
	public static final Object createParser(String packageFilePath) {
		if (BuildInfo.sdkAtLeast21) {
			return PackageParserMethods.parserConstructor.create();
		} else {
			return PackageParserMethods.parserConstructorWithPath.create(packageFilePath);
		}
	}

	/**
	 * Returns null without invoking anything when the parser is null or the file does not exist.
	 * packageFile itself must not be null, since exists() is called on it.
	 */
	public static final Object parseFile(Object packageParser, File packageFile) {
		if (packageParser == null) {
			return null;
		}
		if (!packageFile.exists()) {
			return null;
		}
		if (BuildInfo.sdkAtLeast21) {
			return PackageParserMethods.parsePackage.invoke(packageParser, packageFile, 0);
		} else {
			// Older signature: null for the second String argument, a fresh DisplayMetrics, and
			// flags 0.
			return PackageParserMethods.parsePackageWithDisplayMetrics.invoke(packageParser, packageFile, null, new DisplayMetrics(), 0);
		}
	}

	public static final void applyCertificates(Object packageParser, Object packageParserPackage) {
		if (packageParser == null) {
			return;
		}
		// The SDK 28 check must come first, because sdkAtLeast24 would also hold there. For
		// example, on SDK 26 the int overload runs with 0, while on SDK 23 the code falls through
		// to the instance call on the parser.
		if (BuildInfo.sdkAtLeast28) {
			PackageParserMethods.collectCertificatesBoolean.invoke(packageParserPackage, true);
		} else if (BuildInfo.sdkAtLeast24) {
			PackageParserMethods.collectCertificatesInt.invoke(packageParserPackage, 0);
		} else {
			PackageParserMethods.collectCertificatesForPackage.invoke(packageParser, packageParserPackage, 0);
		}
	}

	public static class SigningDetails {
		public static final Class targetClass = Reflection.load("android.content.pm.PackageParser$SigningDetails");
	}

	public static class PackageParserPackage {
		public static final Class targetClass = Reflection.load("android.content.pm.PackageParser$Package");
		public static FieldAccessor<String> baseCodePath = new FieldAccessor().withClass(targetClass).withFieldName("baseCodePath");
	}
}
