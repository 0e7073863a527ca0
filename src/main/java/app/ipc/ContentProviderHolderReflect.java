/*
 * Targets the top-level android.app.ContentProviderHolder and its info and provider fields;
 * ActivityManagerInterfaceReflect keeps the same two fields for the holder nested in
 * IActivityManager.
 */
package app.ipc;

import android.content.pm.ProviderInfo;

import app.reflect.FieldAccessor;
import app.reflect.Reflection;

public class ContentProviderHolderReflect {
    public final static Class clazz = Reflection.load("android.app.ContentProviderHolder");

    public final static FieldAccessor<ProviderInfo> info = new FieldAccessor<ProviderInfo>()
            .withClass(clazz)
            .withFieldName("info");

    public final static FieldAccessor<Object> provider = new FieldAccessor<Object>()
            .withClass(clazz)
            .withFieldName("provider");
}
