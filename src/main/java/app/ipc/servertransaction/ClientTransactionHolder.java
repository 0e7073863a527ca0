/*
 * Reads and writes three private fields of the hidden ClientTransaction class: the target activity
 * token, the lifecycle state request and the list of activity callbacks.
 */
package app.ipc.servertransaction;

import android.os.IBinder;

import app.reflect.FieldAccessor;
import app.reflect.Reflection;

import java.util.List;

public final class ClientTransactionHolder {
    public static final Class clientTransactionClass = Reflection.load("android.app.servertransaction.ClientTransaction");

    public static final FieldAccessor<IBinder> activityTokenField = new FieldAccessor().withClass(clientTransactionClass).withFieldName("mActivityToken");
    public static final FieldAccessor lifecycleStateRequestField = new FieldAccessor().withClass(clientTransactionClass).withFieldName("mLifecycleStateRequest");
    /**
     * The list is raw, so its elements come back untyped and callers cast each one to the item
     * class they expect.
     */
    public static final FieldAccessor<List> activityCallbacksField = new FieldAccessor().withClass(clientTransactionClass).withFieldName("mActivityCallbacks");
}
