// Stands in for the SDK's annotation bitmap renderer under its shrunk name (e_2); only the members a merged class's branches name. Their bodies are
// not in this build and no caller in it reaches those branches, so they refuse.
package com.pspdfkit.internal.annotations;

import android.graphics.Bitmap;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;
import com.pspdfkit.configuration.rendering.AnnotationRenderConfiguration;

public final class e_2 {
    private e_2() {
    }

    public static Object b(AppearanceStreamGenerator generator, Annotation annotation, AnnotationRenderConfiguration configuration, Bitmap bitmap) {
        throw new UnsupportedOperationException("e_2.b is not in this build");
    }

    public static Object c(Annotation annotation, Bitmap target, AnnotationRenderConfiguration configuration, Bitmap bitmap) {
        throw new UnsupportedOperationException("e_2.c is not in this build");
    }
}
