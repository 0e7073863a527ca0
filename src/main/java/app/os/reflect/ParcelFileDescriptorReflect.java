/*
 * Holds just the ParcelFileDescriptor class handle, with no field or method accessors.
 */
package app.os.reflect;

import android.os.ParcelFileDescriptor;

public class ParcelFileDescriptorReflect {

    public static final Class clazz = ParcelFileDescriptor.class;

}
