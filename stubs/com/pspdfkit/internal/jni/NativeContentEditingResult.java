// Stand-in for the native engine's content-editing result: the engine's JSON answer to a content
// editing call, or its error.
package com.pspdfkit.internal.jni;

import androidx.annotation.Nullable;

public final class NativeContentEditingResult {
    private final boolean hasError;
    private final @Nullable String errorMessage;
    private final @Nullable String jsonResult;

    public NativeContentEditingResult(boolean hasError, @Nullable String errorMessage, @Nullable String jsonResult) {
        this.hasError = hasError;
        this.errorMessage = errorMessage;
        this.jsonResult = jsonResult;
    }

    public boolean getHasError() { return hasError; }

    public @Nullable String getErrorMessage() { return errorMessage; }

    public @Nullable String getJsonResult() { return jsonResult; }
}
