// Stand-in for the SDK's Instant (server-synced) annotation store; no document here is an Instant one.
package com.pspdfkit.internal.instant.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.InternalAnnotationProvider;

public interface InstantAnnotationProvider extends InternalAnnotationProvider {
    void releaseAnnotation(Annotation annotation);
}
