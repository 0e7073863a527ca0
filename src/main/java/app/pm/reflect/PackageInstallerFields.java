/*
 * Collects reflective handles on PackageInstaller and its nested SessionInfo and SessionParams
 * classes: the installer package name field, two extra key strings, and field and constructor
 * accessors grouped by the class they read. InstallParamsFields reads
 * SessionParamsFields.targetClass, so touching it initialises SessionParamsFields first.
 * SessionParamsValues repeats some SessionParams fields with type arguments for typed reads. The
 * @TargetApi(21) annotation only informs Lint; nothing here checks the running SDK, so callers
 * must keep away from these classes on releases where PackageInstaller is absent.
 */
package app.pm.reflect;

import android.annotation.TargetApi;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;

import app.reflect.ConstructorAccessor;
import app.reflect.FieldAccessor;

@TargetApi(21)
public class PackageInstallerFields {
	public static final Class targetClass = PackageInstaller.class;
	/**
	 * Raw accessor, so reading mInstallerPackageName from a PackageInstaller instance returns an
	 * Object that needs a cast.
	 */
	public static final FieldAccessor mInstallerPackageName = new FieldAccessor().withClass(targetClass).withFieldName("mInstallerPackageName");
	/**
	 * Plain string keys held as constants rather than resolved reflectively; they need no lookup
	 * and cannot fail at class initialisation.
	 */
	public static final String EXTRA_CALLBACK = "android.content.pm.extra.CALLBACK";
	public static final String EXTRA_LEGACY_STATUS = "android.content.pm.extra.LEGACY_STATUS";


	/**
	 * Each accessor binds to the class given to withClass; all of these resolve against
	 * SessionParams.
	 */
	public static final class InstallParamsFields {
		/**
		 * Same name and target as SessionParamsFields.abiOverride; the two accessors are separate
		 * instances bound to one field.
		 */
		public static final FieldAccessor abiOverride = new FieldAccessor().withClass(SessionParamsFields.targetClass).withFieldName("abiOverride");
		public static final FieldAccessor installLocation = new FieldAccessor().withClass(SessionParamsFields.targetClass).withFieldName("installLocation");
		public static final FieldAccessor originatingUri = new FieldAccessor().withClass(SessionParamsFields.targetClass).withFieldName("originatingUri");
		public static final FieldAccessor referrerUri = new FieldAccessor().withClass(SessionParamsFields.targetClass).withFieldName("referrerUri");
		public static final FieldAccessor sizeBytes = new FieldAccessor().withClass(SessionParamsFields.targetClass).withFieldName("sizeBytes");

	}
	/**
	 * Accessors for PackageInstaller.SessionInfo, all raw, so every read returns Object.
	 */
	public static final class SessionInfoFields {
		public static final Class targetClass = PackageInstaller.SessionInfo.class;
		public static final FieldAccessor active = new FieldAccessor().withClass(targetClass).withFieldName("active");
		public static final FieldAccessor appIcon = new FieldAccessor().withClass(targetClass).withFieldName("appIcon");
		public static final FieldAccessor appLabel = new FieldAccessor().withClass(targetClass).withFieldName("appLabel");
		public static final FieldAccessor appPackageName = new FieldAccessor().withClass(targetClass).withFieldName("appPackageName");
		/**
		 * Built without withParamTypes, so unlike signingInfoConstructor it names no parameter
		 * types for the constructor lookup.
		 */
		public static final ConstructorAccessor sessionInfoConstructor = new ConstructorAccessor().withClass(targetClass);
		public static final FieldAccessor installerPackageName = new FieldAccessor().withClass(targetClass).withFieldName("installerPackageName");
		public static final FieldAccessor mode = new FieldAccessor().withClass(targetClass).withFieldName("mode");
		public static final FieldAccessor progress = new FieldAccessor().withClass(targetClass).withFieldName("progress");
		public static final FieldAccessor resolvedBaseCodePath = new FieldAccessor().withClass(targetClass).withFieldName("resolvedBaseCodePath");
		public static final FieldAccessor sealed = new FieldAccessor().withClass(targetClass).withFieldName("sealed");
		public static final FieldAccessor sessionId = new FieldAccessor().withClass(targetClass).withFieldName("sessionId");
		/**
		 * Distinct from SessionParamsFields.sizeBytes: the field name is the same, but it is
		 * resolved on SessionInfo.
		 */
		public static final FieldAccessor sizeBytes = new FieldAccessor().withClass(targetClass).withFieldName("sizeBytes");

	}

	/**
	 * Every field here is looked up on SessionParams.
	 */
	public static final class SessionParamsFields {
		/**
		 * Declared independently of SessionParamsValues.targetClass, though both hold the same
		 * class.
		 */
		public static final Class targetClass = PackageInstaller.SessionParams.class;
		public static final FieldAccessor abiOverride = new FieldAccessor().withClass(targetClass).withFieldName("abiOverride");
		public static final FieldAccessor appIconLastModified = new FieldAccessor().withClass(targetClass).withFieldName("appIconLastModified");
		/**
		 * appIconLastModified, grantedRuntimePermissions and volumeUuid exist only here; the other
		 * five are mirrored in InstallParamsFields.
		 */
		public static final FieldAccessor grantedRuntimePermissions = new FieldAccessor().withClass(targetClass).withFieldName("grantedRuntimePermissions");
		public static final FieldAccessor installLocation = new FieldAccessor().withClass(targetClass).withFieldName("installLocation");
		public static final FieldAccessor originatingUri = new FieldAccessor().withClass(targetClass).withFieldName("originatingUri");
		public static final FieldAccessor referrerUri = new FieldAccessor().withClass(targetClass).withFieldName("referrerUri");
		public static final FieldAccessor sizeBytes = new FieldAccessor().withClass(targetClass).withFieldName("sizeBytes");
		public static final FieldAccessor volumeUuid = new FieldAccessor().withClass(targetClass).withFieldName("volumeUuid");

	}
	/**
	 * Typed versions of several SessionParams fields, plus four readers of SessionParams.mode. The
	 * four differ only in value type and configured default (-1, false, 0, false).
	 */
	public static final class SessionParamsValues {
		public static final Class targetClass = PackageInstaller.SessionParams.class;
		/**
		 * appIcon and appLabel are read as Bitmap and String; SessionInfoFields binds raw
		 * accessors to fields of the same names on SessionInfo.
		 */
		public static final FieldAccessor<Bitmap> appIcon = new FieldAccessor<Bitmap>().withClass(targetClass).withFieldName("appIcon");
		public static final FieldAccessor<String> appLabel = new FieldAccessor<String>().withClass(targetClass).withFieldName("appLabel");
		/**
		 * Duplicates the raw SessionParamsFields.appIconLastModified accessor but is typed Long,
		 * so a read can be unboxed without a cast.
		 */
		public static final FieldAccessor<Long> appIconLastModified = new FieldAccessor<Long>().withClass(targetClass).withFieldName("appIconLastModified");
		public static final FieldAccessor<Integer> modeIntUnset = new FieldAccessor<Integer>().withClass(targetClass).withFieldName("mode").setDefaultValue(-1);
		public static final FieldAccessor<Boolean> modeFlagFalse = new FieldAccessor<Boolean>().withClass(targetClass).withFieldName("mode").setDefaultValue(false);
		public static final FieldAccessor<Integer> modeIntZero = new FieldAccessor<Integer>().withClass(targetClass).withFieldName("mode").setDefaultValue(0);
		public static final FieldAccessor<Boolean> modeFlagAlt = new FieldAccessor<Boolean>().withClass(targetClass).withFieldName("mode").setDefaultValue(false);
		/**
		 * Typed String; SessionParamsFields has no raw counterpart for appPackageName.
		 */
		public static final FieldAccessor<String> appPackageName = new FieldAccessor<String>().withClass(targetClass).withFieldName("appPackageName");


	}

}
