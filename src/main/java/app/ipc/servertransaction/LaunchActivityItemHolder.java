/*
 * Gives field access to the hidden LaunchActivityItem class, which is loaded by name, exposing its
 * mInfo ActivityInfo and its mIntent Intent.
 */
package app.ipc.servertransaction;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import app.reflect.FieldAccessor;
import app.reflect.Reflection;

public final class LaunchActivityItemHolder {

    public static final Class launchActivityItemClass = Reflection.load("android.app.servertransaction.LaunchActivityItem");
    public static final FieldAccessor<ActivityInfo> infoField = new FieldAccessor().withClass(launchActivityItemClass).withFieldName("mInfo");
    public static final FieldAccessor<Intent> intentField = new FieldAccessor().withClass(launchActivityItemClass).withFieldName("mIntent");
}
