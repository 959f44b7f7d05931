// Stand-in for the SDK's native reflow progress callback.
package com.pspdfkit.internal.jni;

public abstract class NativeReflowProcessorDelegate {
    public abstract boolean isCanceled();

    public abstract void progress(int currentPage, int totalPages);
}
