// Stands in for the shrunk runnable g0_2, into which R8 merged small deferred calls; kind 4 is the profile installer's result delivery (its writer's callback gets the result code and data).
package com.pspdfkit.internal.utilities;

import java.io.Serializable;

import app.storage2.AssetFileLoader;

public final class g0_2 implements Runnable {
    private final int code;
    private final int kind;
    private final Object target;
    private final Object value;

    public g0_2(int code, int kind, Object target, Object value) {
        this.code = code;
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((AssetFileLoader) target).callback.onResult(code, (Serializable) value);
                return;
            default:
                throw new IllegalStateException("g0_2 kind " + kind);
        }
    }
}
