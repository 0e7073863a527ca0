/*
 * Provides one Integer-typed accessor for the iconResourceId field of ResolveInfo, so reads come
 * back boxed.
 */
package app.pm.reflect;

import android.content.pm.ResolveInfo;

import app.reflect.FieldAccessor;

public final class ResolveInfoFields {
	public static final Class targetClass = ResolveInfo.class;
	public static final FieldAccessor<Integer> iconResourceId = new FieldAccessor<Integer>().withClass(targetClass).withFieldName("iconResourceId");
}
