/*
 * Describes how to create a CellSignalStrengthGsm and access its mSignalStrength and mBitErrorRate
 * fields. The resulting object can be placed into a CellInfoGsm through
 * CellInfoGsmReflection.mCellSignalStrengthGsmField.
 */
package reflect.telephony;

import app.reflect.ConstructorAccessor;
import app.reflect.FieldAccessor;

public final class CellSignalStrengthGsmReflection {
    public static final Class gsmSignalClass
            = android.telephony.CellSignalStrengthGsm.class;

    public static final ConstructorAccessor newInstanceCall
            = new ConstructorAccessor()
            .withClass(gsmSignalClass);

    public static final FieldAccessor mSignalStrengthField
            = new FieldAccessor()
            .withClass(gsmSignalClass)
            .withFieldName("mSignalStrength");

    public static final FieldAccessor mBitErrorRateField
            = new FieldAccessor()
            .withClass(gsmSignalClass)
            .withFieldName("mBitErrorRate");
}
