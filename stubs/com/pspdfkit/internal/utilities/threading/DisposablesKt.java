// Stand-in for the SDK's disposable helpers.
package com.pspdfkit.internal.utilities.threading;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposablesKt {
    private DisposablesKt() {}

    /** Disposes the disposable, if any; returns null so callers can clear their field with the result. */
    public static <T extends Disposable> T dispose(T disposable) {
        if (disposable != null) disposable.dispose();
        return null;
    }
}
