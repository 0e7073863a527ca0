/*
 * Loads the hidden IPersistentDataBlockService Stub class by name inside a nested holder, so the
 * lookup waits until that holder is first used.
 */
package reflect.persistentdata;

import app.reflect.Reflection;

/**
 * Class to access classes for PersistentDataBlock.
 */
public final class PersistentDataBlockHolder {
    public static final class PersistentDataBlockStub {
        public static final Class persistentDataBlockStubClass
                = Reflection.load("android.service.persistentdata.IPersistentDataBlockService$Stub");
    }
}
