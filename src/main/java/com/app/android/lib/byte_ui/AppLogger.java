/*
 * Static logging front end built around one mutable tag. The short methods (v, i, d, e, w and the
 * varargs helpers) forward to their WithTag counterparts with TAG, and e and w also pass a null
 * throwable on to the WithTagAndThrowable forms. logCallStack writes the current call stack to
 * android.util.Log at info level, and bundleToString renders a Bundle as text for log messages.
 */
package com.app.android.lib.byte_ui;

import android.os.Bundle;
import android.util.Log;

import java.util.Set;

public final class AppLogger {
    /**
     * Public and not final, so setTag or a direct assignment changes the tag for every later call,
     * including logCallStack.
     */
    public static String TAG = "GG_LOG";

    public static void setTag(String tag) {
        TAG = tag;
    }

    private AppLogger() {

    }

    public static final void v(Object msg) {
        vWithTag(TAG, msg);
    }


    public static final void vWithTag(Object tag, Object msg) {
    }

    public static final void i(Object msg) {
        iWithTag(TAG, msg);
    }

    public static final void iWithTag(Object... msg) {
    }

    public static final void logCallStack() {
        // The new Throwable captures the stack at this point, so the first frame logged is
        // logCallStack itself, then each caller outward, each written as method_class.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        for (StackTraceElement element : stackTrace) {
            Log.i(TAG, element.getMethodName() + "_" + element.getClassName());
        }
    }


    public static final void d(Object msg) {
        dWithTag(TAG, msg);
    }

    public static final void dWithTag(Object tag, Object msg) {
    }

    public static final void d(Object... msg) {
        dWithTag(TAG, msg);
    }

    public static final void log(Object... msg) {
        dWithTag(TAG, msg);
    }

    public static final void debug(Object... msg) {
        dWithTag(TAG, msg);
    }

    public static final void debugObject(Object... msg) {
        dWithTag(TAG, msg);
    }

    public static final void logHeights(Object... msg) {
        dWithTag(TAG, msg);
    }

    public static final void logSize(Object... msg) {
        dWithTag(TAG, msg);
    }

    public static final void e(Object msg) {
        eWithTag(TAG, msg);
    }

    public static final void eWithTag(Object tag, Object msg) {
        eWithTagAndThrowable(tag, msg, null);
    }

    public static final void eWithTagAndThrowable(Object tag, Object msg, Throwable throwable) {
    }

    public static final void w(Object msg) {
        wWithTag(TAG, msg);
    }

    public static final void wWithTag(Object tag, Object msg) {
        wWithTagAndThrowable(tag, msg, null);
    }

    public static final void wWithTagAndThrowable(Object tag, Object msg, Throwable throwable) {
    }


    /**
     * 将bundle中的内容转为字符串
     */
    public static final String bundleToString(Bundle bundle) {
        // A null bundle yields a fixed marker text instead of an exception.
        if (bundle == null) {
            return "bundle == null";
        }
        StringBuilder sb = new StringBuilder();

        // Each key becomes one line, for example key id with value 5 gives "id >>>>> 5" and a
        // newline; if reading the bundle throws, the lines already appended are still returned.
        try {
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                sb.append(key);
                sb.append(" >>>>> ");
                sb.append(bundle.get(key));
                sb.append("\n");
            }
        } catch (Exception e) {
            // ignore if any exception
        }
        return sb.toString();
    }

}
