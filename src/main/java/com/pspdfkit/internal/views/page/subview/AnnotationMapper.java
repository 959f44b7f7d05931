/*
 * Adapts AnnotationsSubview to the RxJava function and predicate interfaces. test reports whether
 * an annotation passes isLinkVisible, and apply builds its renderer through createRenderer; both
 * cast their input to Annotation.
 */
package com.pspdfkit.internal.views.page.subview;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class AnnotationMapper implements Function, Predicate {
    public final AnnotationsSubview subview;

    public AnnotationMapper(AnnotationsSubview annotationsSubview) {
        this.subview = annotationsSubview;
    }

    @Override
    public boolean test(Object obj) {
        return this.subview.isLinkVisible((Annotation) obj);
    }

    @Override
    public Object apply(Object obj) {
        return this.subview.createRenderer((Annotation) obj);
    }
}
