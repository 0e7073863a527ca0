/*
 * Exposes NotificationManager's static getService method and its static sService field, which
 * caches the notification service proxy once getService has run.
 */
package app.ipc;

import android.app.NotificationManager;
import android.os.IInterface;

import app.reflect.StaticFieldAccessor;
import app.reflect.StaticMethodAccessor;

public final class NotificationManagerReflect {
    public final static Class clazz = NotificationManager.class;

    public final static StaticMethodAccessor<IInterface> getServiceMethod = new StaticMethodAccessor<IInterface>()
            .withClass(clazz)
            .withMethodName("getService");

    public final static StaticFieldAccessor<Object> staticService = new StaticFieldAccessor<Object>()
            .withClass(clazz)
            .withFieldName("sService");
}
