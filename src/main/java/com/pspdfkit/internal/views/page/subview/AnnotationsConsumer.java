/*
 * Forwards RxJava emissions to an AnnotationsSubview, with type choosing the target: 0 stores a
 * raw annotation list through setAnnotations, and any other value hands a renderer list to
 * addRenderers.
 */
package com.pspdfkit.internal.views.page.subview;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class AnnotationsConsumer implements Consumer {
    public final int type;
    public final AnnotationsSubview subview;

    public AnnotationsConsumer(AnnotationsSubview annotationsSubview, int i) {
        this.type = i;
        this.subview = annotationsSubview;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.subview.setAnnotations((List) obj);
                return;
            default:
                this.subview.addRenderers((List) obj);
                return;
        }
    }
}
