/*
 * Loads the hidden IBackupManager binder interface by name, with its Stub class in a nested holder
 * that initializes on first access.
 */
package app.ipc.backup;

import app.reflect.Reflection;

public final class BackupManagerHolder {
    public static final Class backupManagerClass = Reflection.load("android.app.backup.IBackupManager");

    public static final class BackupManagerStubHolder {
        public static final Class backupManagerStubClass = Reflection.load("android.app.backup.IBackupManager$Stub");
    }
}
