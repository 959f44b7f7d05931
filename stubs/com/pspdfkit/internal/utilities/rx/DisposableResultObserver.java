// Stand-in for the SDK's disposable single observer: RxJava's DisposableSingleObserver; errors are logged.
package com.pspdfkit.internal.utilities.rx;

import com.pspdfkit.utils.PdfLog;

public abstract class DisposableResultObserver<T> extends io.reactivex.rxjava3.observers.DisposableSingleObserver<T> {
    @Override
    public void onError(Throwable error) {
        PdfLog.e("PSPDF.Rx", error, "Unhandled error");
    }
}
