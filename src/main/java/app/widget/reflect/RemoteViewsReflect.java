/*
 * Reaches into RemoteViews internals: the layout id, application, action list and package fields,
 * plus the nested ReflectionAction class. The ReflectionAction accessors read the viewId,
 * methodName, type and value fields of one action instance, so code can inspect those fields
 * without the class being accessible at compile time.
 */
package app.widget.reflect;

import android.widget.RemoteViews;

import app.reflect.FieldAccessor;
import app.reflect.Reflection;

public final class RemoteViewsReflect {

    public static final Class clazz = RemoteViews.class;

    public static final FieldAccessor layoutIdField = new FieldAccessor().withClass(clazz).withFieldName("mLayoutId");

    public static final FieldAccessor applicationField = new FieldAccessor().withClass(clazz).withFieldName("mApplication");

    /**
     * Left raw, so the list of actions read here is untyped and callers must cast it.
     */
    public static final FieldAccessor actionsField = new FieldAccessor().withClass(clazz).withFieldName("mActions");

    public static final FieldAccessor packageField = new FieldAccessor().withClass(clazz).withFieldName("mPackage");

    public static final class ReflectionAction {

        /**
         * Formed from RemoteViews.class.getName() plus $ReflectionAction, the binary name of the
         * nested class, so it can be loaded by string.
         */
        public static final Class clazz = Reflection.load(RemoteViews.class.getName() + "$ReflectionAction");

        /**
         * Only viewIdField carries a default here, 0; the other ReflectionAction accessors set
         * none.
         */
        public static final FieldAccessor<Integer> viewIdField =
                new FieldAccessor<Integer>().withClass(clazz).withFieldName("viewId").setDefaultValue(0);

        public static final FieldAccessor<String> methodNameField =
                new FieldAccessor<String>().withClass(clazz).withFieldName("methodName");

        public static final FieldAccessor<Integer> typeField =
                new FieldAccessor<Integer>().withClass(clazz).withFieldName("type");

        /**
         * Typed Object because the field holds values of varying kinds.
         */
        public static final FieldAccessor<Object> valueField =
                new FieldAccessor<Object>().withClass(clazz).withFieldName("value");
    }
}
