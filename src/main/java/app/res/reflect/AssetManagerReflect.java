/*
 * Provides a constructor handle for AssetManager and a handle to its hidden addAssetPath(String)
 * method.
 */
package app.res.reflect;

import android.content.res.AssetManager;

import app.reflect.ConstructorAccessor;
import app.reflect.MethodAccessor;

public final class AssetManagerReflect {

    public static final Class clazz = AssetManager.class;

    /**
     * Built with resolveConstructor and no parameter types listed.
     */
    public static final ConstructorAccessor<AssetManager> constructor
            = new ConstructorAccessor<AssetManager>().withClass(clazz).resolveConstructor();

    /**
     * Typed Integer to carry the int that addAssetPath returns.
     */
    public static final MethodAccessor<Integer> addAssetPathMethod
            = new MethodAccessor<Integer>().withClass(clazz).withMethodName("addAssetPath").withParamTypes(String.class);

}
