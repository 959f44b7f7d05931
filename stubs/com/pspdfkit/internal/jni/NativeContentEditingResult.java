// Stand-in for the native engine's content-editing result: whether a content editing call failed, and
// its error.
package com.pspdfkit.internal.jni;

import androidx.annotation.Nullable;

public final class NativeContentEditingResult {
    private final boolean hasError;
    private final @Nullable String errorMessage;

    public NativeContentEditingResult(boolean hasError, @Nullable String errorMessage) {
        this.hasError = hasError;
        this.errorMessage = errorMessage;
    }

    public boolean getHasError() { return hasError; }

    public @Nullable String getErrorMessage() { return errorMessage; }
}
