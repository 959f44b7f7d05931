// Stands in for the SDK's annotations module: saves the annotations pending for a document. The stand-in's
// annotation store keeps annotations in memory and writes them when a page is drawn, so none wait to be saved.
package com.pspdfkit.internal;

import io.reactivex.rxjava3.core.Completable;

public final class AnnotationsModule {
    private static final AnnotationsModule INSTANCE = new AnnotationsModule();

    public static AnnotationsModule getInstance() { return INSTANCE; }

    public Completable saveAllPendingAnnotationsWithNativeDocument(String documentUid, int pageCount) { return Completable.complete(); }
}
