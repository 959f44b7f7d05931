// Stand-in for the engine's handle of one stored annotation: its identifier and the annotation whose
// box the engine's hit detection reads.
package com.pspdfkit.internal.jni;

import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;

public final class NativeAnnotation {
    private final long identifier;
    private final Annotation annotation;

    public NativeAnnotation(long identifier, Annotation annotation) {
        this.identifier = identifier;
        this.annotation = annotation;
    }

    public long getIdentifier() { return identifier; }

    /** The box in PDF coordinates, top above bottom. */
    RectF getBoundingBox() { return annotation.getBoundingBox(); }
}
