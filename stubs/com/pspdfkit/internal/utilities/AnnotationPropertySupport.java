// Stand-in for the SDK's per-type annotation rules: which annotations a touch can hit (all but links,
// whose taps run their action) and which the user may select and edit (the types the licence opens).
package com.pspdfkit.internal.utilities;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.views.page.helpers.AnnotationTypeSets;

public final class AnnotationPropertySupport {
    private AnnotationPropertySupport() {}

    public static boolean isTouchableAnnotation(Annotation annotation) {
        return annotation.getType() != AnnotationType.LINK;
    }

    public static boolean isInteractiveAnnotation(Annotation annotation) {
        return AnnotationTypeSets.isSupported(annotation);
    }
}
