/*
 * Loads the hidden ContextHubInfo class by name and describes its no-argument constructor and its
 * integer mMaxPacketLengthBytes field, so that an instance can be created and that field set or
 * read.
 */
package reflect.location;

import app.reflect.ConstructorAccessor;
import app.reflect.FieldAccessor;
import app.reflect.Reflection;

public class ContextHubInfoReflection {
    public static final Class contextHubInfoClass
            = Reflection.load("android.hardware.location.ContextHubInfo");

    /**
     * The empty withParamTypes() selects the no-argument constructor.
     */
    public static final ConstructorAccessor newInstanceCall
            = new ConstructorAccessor()
            .withClass(contextHubInfoClass)
            .withParamTypes();

    public static final FieldAccessor<Integer> mMaxPacketLengthBytesField
            = new FieldAccessor<Integer>()
            .withClass(contextHubInfoClass)
            .withFieldName("mMaxPacketLengthBytes");

}
