// Stands in for the engine's result of a call that can fail: whether it did, and why.
package com.pspdfkit.internal.jni;

public final class NativeResult {
    private final boolean hasError;
    private final String errorString;

    public NativeResult(boolean hasError, String errorString) {
        this.hasError = hasError;
        this.errorString = errorString;
    }

    public boolean getHasError() { return hasError; }

    public String getErrorString() { return errorString; }
}
