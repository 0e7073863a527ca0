/*
 * Describes how to create a CellSignalStrengthCdma and access its five private fields: mCdmaDbm,
 * mCdmaEcio, mEvdoDbm, mEvdoEcio and mEvdoSnr. An instance built here can be stored into a
 * CellInfoCdma through CellInfoCdmaReflection.mCellSignalStrengthCdmaField.
 */
package reflect.telephony;

import app.reflect.ConstructorAccessor;
import app.reflect.FieldAccessor;

public final class CellSignalStrengthCdmaReflection {
    public static final Class cdmaSignalClass
            = android.telephony.CellSignalStrengthCdma.class;

    public static final ConstructorAccessor newInstanceCall
            = new ConstructorAccessor()
            .withClass(cdmaSignalClass);

    /**
     * All five field accessors are raw, so reads return Object and the caller must cast. Each
     * field is read or written on an instance, such as one created by newInstanceCall.
     */
    public static final FieldAccessor mCdmaDbmField
            = new FieldAccessor()
            .withClass(cdmaSignalClass)
            .withFieldName("mCdmaDbm");

    public static final FieldAccessor mCdmaEcioField
            = new FieldAccessor()
            .withClass(cdmaSignalClass)
            .withFieldName("mCdmaEcio");

    public static final FieldAccessor mEvdoDbmField
            = new FieldAccessor()
            .withClass(cdmaSignalClass)
            .withFieldName("mEvdoDbm");

    public static final FieldAccessor mEvdoEcioField
            = new FieldAccessor()
            .withClass(cdmaSignalClass)
            .withFieldName("mEvdoEcio");

    public static final FieldAccessor mEvdoSnrField
            = new FieldAccessor()
            .withClass(cdmaSignalClass)
            .withFieldName("mEvdoSnr");
}
