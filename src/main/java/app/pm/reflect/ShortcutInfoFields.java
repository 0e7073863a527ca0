/*
 * Binds a raw accessor to the mIcon field of ShortcutInfo; @TargetApi(25) only quiets Lint and
 * adds no runtime check.
 */
package app.pm.reflect;

import android.annotation.TargetApi;
import android.content.pm.ShortcutInfo;

import app.reflect.FieldAccessor;

@TargetApi(25)
public final class ShortcutInfoFields {
	public static final Class targetClass = ShortcutInfo.class;
	public static final FieldAccessor mIcon = new FieldAccessor().withClass(targetClass).withFieldName("mIcon");
}
