/*
 * Gathers handles on Notification: the setLatestEventInfo method, the large icon, small icon and
 * channel id fields, and the static rebuild method on Notification.Builder.
 */
package app.ipc;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;
import app.reflect.StaticMethodAccessor;

public final class NotificationReflect {
    public final static Class clazz = Notification.class;

    /**
     * Matched by its full four-parameter list: a Context, two CharSequences and a PendingIntent.
     */
    public final static MethodAccessor setLatestEventInfoMethod = new MethodAccessor()
            .withClass(clazz)
            .withMethodName("setLatestEventInfo")
            .withParamTypes(Context.class, CharSequence.class, CharSequence.class, PendingIntent.class);

    /**
     * This and the next two fields are untyped handles, so reads return plain objects whatever the
     * field holds.
     */
    public final static FieldAccessor largeIcon = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mLargeIcon");

    public final static FieldAccessor smallIcon = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mSmallIcon");

    public final static FieldAccessor channelId = new FieldAccessor()
            .withClass(clazz)
            .withFieldName("mChannelId");

    public final static class NotificationBuilderReflect {
        public final static Class clazz = Notification.Builder.class;

        /**
         * A static method taking a Context and the Notification to rebuild.
         */
        public final static StaticMethodAccessor rebuildMethod = new StaticMethodAccessor()
                .withClass(clazz)
                .withMethodName("rebuild")
                .withParamTypes(Context.class,Notification.class);
    }
}
