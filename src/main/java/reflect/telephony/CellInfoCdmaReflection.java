/*
 * Describes how to create a CellInfoCdma and access its mCellIdentityCdma and
 * mCellSignalStrengthCdma fields. The objects stored in those two fields can be built with
 * CellIdentityCdmaReflection and CellSignalStrengthCdmaReflection.
 */
package reflect.telephony;

import app.reflect.ConstructorAccessor;
import app.reflect.FieldAccessor;

public final class CellInfoCdmaReflection {
    public static final Class cellInfoCdmaClass = android.telephony.CellInfoCdma.class;

    public static final ConstructorAccessor newInstanceCall
            = new ConstructorAccessor()
            .withClass(cellInfoCdmaClass);

    public static final FieldAccessor mCellIdentityCdmaField
            = new FieldAccessor()
            .withClass(cellInfoCdmaClass)
            .withFieldName("mCellIdentityCdma");

    public static final FieldAccessor mCellSignalStrengthCdmaField
            = new FieldAccessor()
            .withClass(cellInfoCdmaClass)
            .withFieldName("mCellSignalStrengthCdma");
}
