// Stand-in for the SDK's annotation manager: its selection listener interfaces.
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;
import java.util.List;

public interface AnnotationManager {
    interface OnAnnotationSelectedListener {
        boolean onPrepareAnnotationSelection(AnnotationSelectionController controller, Annotation annotation, boolean annotationCreated);

        void onAnnotationSelected(Annotation annotation, boolean annotationCreated);

        void onAnnotationSelectionFinished(List<Annotation> annotations, boolean annotationCreated);
    }

    interface OnAnnotationDeselectedListener {
        void onAnnotationDeselected(Annotation annotation, boolean reselected);
    }
}
