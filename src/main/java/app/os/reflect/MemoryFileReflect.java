/*
 * Provides a reflective handle to MemoryFile's hidden getFileDescriptor method, declared here with
 * no parameter types.
 */
package app.os.reflect;

import android.os.MemoryFile;

import app.reflect.MethodAccessor;

public final class MemoryFileReflect {

    public static final Class clazz = MemoryFile.class;

    public static final MethodAccessor getFileDescriptorMethod =
            new MethodAccessor().withClass(clazz).withMethodName("getFileDescriptor");
}
