// Stand-in for the SDK's annotation manager: its listener interfaces and their registration.
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;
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

    interface OnAnnotationCreationModeChangeListener {
        void onEnterAnnotationCreationMode(AnnotationCreationController controller);

        void onChangeAnnotationCreationMode(AnnotationCreationController controller);

        void onExitAnnotationCreationMode(AnnotationCreationController controller);
    }

    interface OnAnnotationCreationModeSettingsChangeListener {
        void onAnnotationCreationModeSettingsChange(AnnotationCreationController controller);
    }

    interface OnAnnotationEditingModeChangeListener {
        void onEnterAnnotationEditingMode(AnnotationEditingController controller);

        void onChangeAnnotationEditingMode(AnnotationEditingController controller);

        void onExitAnnotationEditingMode(AnnotationEditingController controller);
    }

    void addOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener);

    void removeOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener);

    void addOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener);

    void removeOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener);

    void addOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener);

    void removeOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener);

    void addOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);

    void removeOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);

    void addOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);

    void removeOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);
}
