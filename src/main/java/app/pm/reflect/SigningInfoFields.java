/*
 * Binds a SigningInfo constructor that takes PackageParser$SigningDetails, so initialising this
 * class triggers initialisation of PackageParserMethods.SigningDetails.
 */
package app.pm.reflect;

import android.annotation.TargetApi;
import android.content.pm.SigningInfo;

import app.reflect.ConstructorAccessor;

@TargetApi(28)
public final class SigningInfoFields {
	public static final Class targetClass = SigningInfo.class;
	public static final ConstructorAccessor<SigningInfo> signingInfoConstructor = new ConstructorAccessor<SigningInfo>().withClass(targetClass).withParamTypes(PackageParserMethods.SigningDetails.targetClass);
}
