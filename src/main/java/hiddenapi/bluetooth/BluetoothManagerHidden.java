/*
 * Holds name-resolved class handles for the hidden Bluetooth manager binder interface and, in a
 * nested holder, its Stub.
 */
package hiddenapi.bluetooth;

import app.reflect.Reflection;

public final class BluetoothManagerHidden {
    public static final Class bluetoothManagerClass = Reflection.load("android.bluetooth.IBluetoothManager");

    public static final class Stub {
        public static final Class bluetoothManagerStubClass = Reflection.load("android.bluetooth.IBluetoothManager$Stub");
    }
}
