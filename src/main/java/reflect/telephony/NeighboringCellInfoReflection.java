/*
 * Describes the mLac, mCid and mRssi fields of NeighboringCellInfo, for reading or writing on an
 * existing instance. Unlike the other telephony holders, no constructor accessor is given, so the
 * object must be obtained elsewhere.
 */
package reflect.telephony;

import app.reflect.FieldAccessor;

public final class NeighboringCellInfoReflection {
    public static final Class neighboringCellInfoClass
            = android.telephony.NeighboringCellInfo.class;

    public static final FieldAccessor mLacField
            = new FieldAccessor()
            .withClass(neighboringCellInfoClass)
            .withFieldName("mLac");

    public static final FieldAccessor mCidField
            = new FieldAccessor()
            .withClass(neighboringCellInfoClass)
            .withFieldName("mCid");

    public static final FieldAccessor mRssiField
            = new FieldAccessor()
            .withClass(neighboringCellInfoClass)
            .withFieldName("mRssi");
}
