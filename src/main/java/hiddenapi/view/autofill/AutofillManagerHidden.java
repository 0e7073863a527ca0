/*
 * Prepares a handle on AutofillManager's hidden mService field; the class is marked for API 26,
 * where AutofillManager is available.
 */
package hiddenapi.view.autofill;

import android.annotation.TargetApi;
import android.view.autofill.AutofillManager;

import app.reflect.FieldAccessor;

@TargetApi(26)
public final class AutofillManagerHidden {
    public static final Class autofillManagerClass = AutofillManager.class;

    public static final FieldAccessor<Object> mServiceField = new FieldAccessor<Object>().withClass(
            autofillManagerClass).withFieldName("mService");
}
