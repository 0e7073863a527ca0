/*
 * Loads UserInfo by name and reads its static FLAG_PRIMARY through a StaticFieldAccessor, which
 * needs no instance. It also binds a constructor accessor that names no parameter types.
 */
package app.pm.reflect;

import app.reflect.ConstructorAccessor;
import app.reflect.Reflection;
import app.reflect.StaticFieldAccessor;

public final class UserInfoFields {
	public static final Class targetClass = Reflection.load("android.content.pm.UserInfo");
	public static final StaticFieldAccessor<Integer> FLAG_PRIMARY = new StaticFieldAccessor().withClass(targetClass).withFieldName("FLAG_PRIMARY");


	public static final ConstructorAccessor userInfoConstructor = new ConstructorAccessor().withClass(targetClass);
}
