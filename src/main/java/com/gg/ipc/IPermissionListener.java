/*
 * Permission callbacks carried as a Binder: two getters supply the rationale and denied texts, and
 * three methods report granted, denied or cancelled.
 */
package com.gg.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * In-process binder interface: a Stub is put into a Bundle with BundleCompat.putBinder and read
 * back on the other side with Stub.asInterface.
 */
public interface IPermissionListener extends IInterface {
    String getRationale();

    String getDeniedMessage();

    void onGranted();

    void onDenied();

    void onCancelled();

    abstract class Stub extends Binder implements IPermissionListener {
        private static final String DESCRIPTOR = "com.gg.ipc.IPermissionListener";

        public Stub() {
            // Pairs this object with DESCRIPTOR, which is what asInterface looks up.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPermissionListener asInterface(IBinder binder) {
            // A null binder, or one not registered locally under this descriptor, gives null.
            return binder == null ? null : (IPermissionListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
