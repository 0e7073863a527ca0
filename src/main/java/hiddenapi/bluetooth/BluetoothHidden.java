/*
 * Resolves the hidden Bluetooth binder interface and its generated Stub class by name, holding
 * each as a static constant.
 */
package hiddenapi.bluetooth;

import app.reflect.Reflection;

public final class BluetoothHidden {
    public static final Class bluetoothClass = Reflection.load("android.bluetooth.IBluetooth");

    /**
     * Being nested, Stub resolves its class only when it is first used, not when the outer class
     * is.
     */
    public static final class Stub {
        public static final Class bluetoothStubClass = Reflection.load("android.bluetooth.IBluetooth$Stub");
    }
}
