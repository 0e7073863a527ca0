/*
 * Describes how to create a CellInfoGsm and access its mCellIdentityGsm and mCellSignalStrengthGsm
 * fields. The signal-strength object can come from CellSignalStrengthGsmReflection, just as the
 * CDMA classes pair up.
 */
package reflect.telephony;

import app.reflect.ConstructorAccessor;
import app.reflect.FieldAccessor;

public final class CellInfoGsmReflection {
    public static final Class cellInfoGsmClass = android.telephony.CellInfoGsm.class;

    public static final ConstructorAccessor newInstanceCall
            = new ConstructorAccessor()
            .withClass(cellInfoGsmClass);

    public static final FieldAccessor mCellIdentityGsmField
            = new FieldAccessor()
            .withClass(cellInfoGsmClass)
            .withFieldName("mCellIdentityGsm");

    public static final FieldAccessor mCellSignalStrengthGsmField
            = new FieldAccessor()
            .withClass(cellInfoGsmClass)
            .withFieldName("mCellSignalStrengthGsm");
}
