/*
 * Builds reflective handles on AudioManager for its hidden static getService method and its static
 * sService field.
 */
package hiddenapi.media;

import android.media.AudioManager;

import app.reflect.StaticFieldAccessor;
import app.reflect.StaticMethodAccessor;

public final class AudioManagerHidden {
    public static final Class targetClass = AudioManager.class;

    public static final StaticMethodAccessor getServiceMethod = new StaticMethodAccessor<>().withClass(targetClass)
            .withMethodName("getService");

    /**
     * Both members are static, so neither handle needs an AudioManager instance.
     */
    public static final StaticFieldAccessor sServiceField = new StaticFieldAccessor<>().withClass(targetClass)
            .withFieldName("sService");
}
