/*
 * Start, stop and reset callbacks carried as a Binder, with a Stub that can be recovered only
 * within the process.
 */
package com.gg.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * In-process binder interface: a Stub is put into a Bundle with BundleCompat.putBinder and read
 * back on the other side with Stub.asInterface.
 */
public interface IStateListener extends IInterface {
    void onStart();

    void onStop();

    void onReset();

    abstract class Stub extends Binder implements IStateListener {
        private static final String DESCRIPTOR = "com.gg.ipc.IStateListener";

        public Stub() {
            // The descriptor registered here is the key that queryLocalInterface matches.
            attachInterface(this, DESCRIPTOR);
        }

        public static IStateListener asInterface(IBinder binder) {
            // Null is returned for a null binder and for any binder without this local interface.
            return binder == null ? null : (IStateListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
