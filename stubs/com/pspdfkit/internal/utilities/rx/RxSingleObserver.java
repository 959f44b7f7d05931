// Stands in for the SDK's single observer whose subclasses handle only success: an error is logged.
package com.pspdfkit.internal.utilities.rx;

import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public abstract class RxSingleObserver<T> extends DisposableSingleObserver<T> {
    @Override
    public void onError(Throwable e) {
        PdfLog.e("PSPDF.RxSingleObserver", e, "Unhandled error");
    }
}
