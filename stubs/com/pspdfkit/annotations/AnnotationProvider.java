// Stand-in for the SDK's per-document annotation store interface.
package com.pspdfkit.annotations;

import java.util.EnumSet;
import java.util.List;

public interface AnnotationProvider {
    List<Annotation> getAllAnnotationsOfType(EnumSet<AnnotationType> types);
}
