/*
 * Collects handles on the hidden ContextImpl class: its package info, class loader, package names,
 * package manager, external cache and files directories, and display adjustments, plus methods for
 * the receiver-restricted context and the outer context. Every handle is resolved against the
 * class loaded by name, and each is a separate static built when this class loads, so none depends
 * on another being used first.
 */
package app.ipc;

import android.content.Context;

import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;
import app.reflect.Reflection;

public final class ContextImplReflect {
    public final static Class clazz = Reflection.load("android.app.ContextImpl");

    public final static FieldAccessor packageInfo = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mPackageInfo");

    public final static FieldAccessor<ClassLoader> classLoader = new FieldAccessor<ClassLoader>()
            .withClass(clazz)
            .withFieldName("mClassLoader");

    /**
     * mBasePackageName and mOpPackageName are separate String fields of each ContextImpl, so
     * writing one through its handle leaves the other as it was.
     */
    public final static FieldAccessor<String> basePackageName = new FieldAccessor<String>()
            .withClass(clazz)
            .withFieldName("mBasePackageName");

    public final static FieldAccessor packageManager = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mPackageManager");

    public final static MethodAccessor getReceiverRestrictedContextMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("getReceiverRestrictedContext");

    /**
     * setOuterContext takes exactly one Context, the wrapper object that owns this ContextImpl.
     */
    public final static MethodAccessor setOuterContextMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("setOuterContext")
            .withParamTypes(Context.class);

    public final static FieldAccessor externalCacheDir = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mExternalCacheDir");

    public final static FieldAccessor externalFilesDir = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mExternalFilesDir");

    public final static FieldAccessor<String> opPackageName = new FieldAccessor<String>()
            .withClass(clazz)
            .withFieldName("mOpPackageName");

    public final static FieldAccessor displayAdjustments = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mDisplayAdjustments");
}
