// Stand-in for the SDK's disposable helpers.
package com.pspdfkit.internal.utilities.threading;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposablesKt {
    private DisposablesKt() {}

    public static void dispose(Disposable disposable) {
        if (disposable != null) disposable.dispose();
    }
}
