/*
 * Prepares a handle on InputMethodManager's hidden per-instance mService field, read or written
 * against a given manager object.
 */
package hiddenapi.view.inputmethod;

import android.view.inputmethod.InputMethodManager;

import app.reflect.FieldAccessor;

public final class InputMethodManagerHidden {
    public static final Class inputMethodManagerClass = InputMethodManager.class;

    public static final FieldAccessor<Object> mServiceField = new FieldAccessor<Object>().withClass(
            inputMethodManagerClass).withFieldName("mService");
}
