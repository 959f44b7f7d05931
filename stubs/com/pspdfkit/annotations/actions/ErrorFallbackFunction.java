// Stands in for the SDK's error fallback functions (a shrunk lambda class, by kind): kind 12 gives an empty
// annotation list for a failed load.
package com.pspdfkit.annotations.actions;

import java.util.Collections;

public final class ErrorFallbackFunction implements io.reactivex.rxjava3.functions.Function<Throwable, Object> {
    private final int kind;

    public ErrorFallbackFunction(int kind) { this.kind = kind; }

    @Override
    public Object apply(Throwable error) {
        if (kind == 12) return Collections.emptyList();
        throw new IllegalArgumentException("Fallback kind " + kind);
    }
}
