package com.gg.ipc.stub;

import com.gg.ipc.ICancelable;

/**
 * Base for in-process ICancelable binders.
 */
public abstract class CancelableStub extends ICancelable.Stub {
}
