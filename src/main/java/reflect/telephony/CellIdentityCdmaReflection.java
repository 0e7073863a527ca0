/*
 * Describes how to build a CellIdentityCdma and fill its mNetworkId, mSystemId and mBasestationId
 * fields. newInstanceCall creates the object, and the three field accessors then write or read
 * those private values on it.
 */
package reflect.telephony;

import app.reflect.ConstructorAccessor;
import app.reflect.FieldAccessor;

public final class CellIdentityCdmaReflection {
    public static final Class cellIdentityCdmaClass
            = android.telephony.CellIdentityCdma.class;

    public static final ConstructorAccessor newInstanceCall
            = new ConstructorAccessor()
            .withClass(cellIdentityCdmaClass);

    /**
     * These are raw accessors, so the values they read come back as Object and must be cast by the
     * caller.
     */
    public static final FieldAccessor mNetworkIdField
            = new FieldAccessor()
            .withClass(cellIdentityCdmaClass)
            .withFieldName("mNetworkId");

    public static final FieldAccessor mSystemIdField
            = new FieldAccessor()
            .withClass(cellIdentityCdmaClass)
            .withFieldName("mSystemId");

    public static final FieldAccessor mBasestationIdField
            = new FieldAccessor()
            .withClass(cellIdentityCdmaClass)
            .withFieldName("mBasestationId");
}
