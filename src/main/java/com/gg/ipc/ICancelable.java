/*
 * Cancel-or-choice callback carried as a Binder; its Stub can be recovered only locally, with no
 * proxy for other processes.
 */
package com.gg.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * In-process binder interface: a Stub is put into a Bundle with BundleCompat.putBinder and read
 * back on the other side with Stub.asInterface.
 */
public interface ICancelable extends IInterface {
    void onCancel();

    void onChoice(int position);

    abstract class Stub extends Binder implements ICancelable {
        private static final String DESCRIPTOR = "com.gg.ipc.ICancelable";

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface on this binder return this
            // object.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICancelable asInterface(IBinder binder) {
            // A null binder gives null, and so does a binder that has no local interface under
            // this descriptor.
            return binder == null ? null : (ICancelable) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
