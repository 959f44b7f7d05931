// Stand-in for the SDK's page annotation rendering coordinator: an annotation needs a new rendering
// while it has property changes not yet written.
package com.pspdfkit.internal.views.page;

import com.pspdfkit.annotations.Annotation;

public class AnnotationRenderingCoordinator {
    public boolean needsRefresh(Annotation annotation) {
        return annotation != null && annotation.getInternal().getProperties().isDirty();
    }
}
