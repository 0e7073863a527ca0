/*
 * Single close callback carried as a Binder; asInterface recovers the Stub only when it was
 * created in this process.
 */
package com.gg.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * In-process binder interface: a Stub is put into a Bundle with BundleCompat.putBinder and read
 * back on the other side with Stub.asInterface.
 */
public interface ICloseListener extends IInterface {
    void onClose();

    abstract class Stub extends Binder implements ICloseListener {
        private static final String DESCRIPTOR = "com.gg.ipc.ICloseListener";

        public Stub() {
            // attachInterface pairs this object with DESCRIPTOR so the local lookup below can find
            // it.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICloseListener asInterface(IBinder binder) {
            // Returns null both for a null binder and for one without this local interface.
            return binder == null ? null : (ICloseListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
