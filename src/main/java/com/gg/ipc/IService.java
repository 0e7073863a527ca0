package com.gg.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * In-process binder interface: a Stub is put into a Bundle with BundleCompat.putBinder and read
 * back on the other side with Stub.asInterface.
 */
public interface IService extends IInterface {
    String getName();

    String getVersion();

    void start();

    void stop();

    void release();

    abstract class Stub extends Binder implements IService {
        private static final String DESCRIPTOR = "com.gg.ipc.IService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IService asInterface(IBinder binder) {
            return binder == null ? null : (IService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
