/*
 * Holds a single reflective accessor for the privateFlags field of ActivityInfo, bound through
 * targetClass.
 */
package app.pm.reflect;

import android.content.pm.ActivityInfo;

import app.reflect.FieldAccessor;

public class ActivityInfoFields {
	public static final Class targetClass = ActivityInfo.class;
	public static final FieldAccessor privateFlags = new FieldAccessor().withClass(targetClass).withFieldName("privateFlags");
}
