/*
 * Exposes TextView internals (single-line flag, marquee start, cursor drawable, spacing and
 * current colour) and a helper that reads extra line spacing across API levels. The helper uses
 * the public getter where the SDK provides it and otherwise falls back to the mSpacingAdd field
 * accessor.
 */
package app.widget.reflect;

import android.widget.TextView;

import app.reflect.FieldAccessor;
import app.reflect.MethodAccessor;

public final class TextViewReflect {

    public static final Class clazz = TextView.class;

    public static final FieldAccessor singleLineField =
            new FieldAccessor().withClass(clazz).withFieldName("mSingleLine");

    /**
     * Declared with no parameter types, matching the no-argument startMarquee.
     */
    public static final MethodAccessor startMarqueeMethod =
            new MethodAccessor().withClass(clazz).withMethodName("startMarquee");

    public static final FieldAccessor<Integer> cursorDrawableResField =
            new FieldAccessor<Integer>().withClass(clazz).withFieldName("mCursorDrawableRes").setDefaultValue(0);

    /** Prefer {@link #getLineSpacingExtra(TextView)}. */
    public static final FieldAccessor<Float> lineSpacingAddField =
            new FieldAccessor<Float>().withClass(clazz).withFieldName("mSpacingAdd").setDefaultValue(0f);

    /**
     * Defaults to 0, which as a colour int is fully transparent black.
     */
    public static final FieldAccessor<Integer> curTextColorField =
            new FieldAccessor<Integer>().withClass(clazz).withFieldName("mCurTextColor").setDefaultValue(0);

    /**
     * Note: Uses {@link TextView#getLineSpacingExtra()} on API 16 and above
     */
    public static float getLineSpacingExtra(TextView textView) {
        // JELLY_BEAN is API 16, the first level with the public getLineSpacingExtra.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            return textView.getLineSpacingExtra();
        } else {
            // Below API 16 the value comes from the mSpacingAdd field through reflection, and that
            // accessor's default is 0f.
            return lineSpacingAddField.get(textView);
        }
    }
}
