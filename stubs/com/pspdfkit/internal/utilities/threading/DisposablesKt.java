// Stands in for the SDK's disposable helpers: dispose disposes a subscription if there is one and gives null.
package com.pspdfkit.internal.utilities.threading;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposablesKt {
    private DisposablesKt() {}

    public static <T extends Disposable> T dispose(T disposable) {
        if (disposable != null) disposable.dispose();
        return null;
    }
}
