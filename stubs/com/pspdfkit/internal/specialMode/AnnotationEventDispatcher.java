// Stand-in for the SDK's internal annotation event dispatcher: the manager's listener registration plus
// the dispatch calls; the mode handlers' notify/selection calls are the same dispatches.
package com.pspdfkit.internal.specialMode;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

import java.util.List;

public interface AnnotationEventDispatcher extends AnnotationManager {
    void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener);

    void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener);

    void dispatchAnnotationSelected(Annotation annotation, boolean created);

    void dispatchAnnotationDeselected(Annotation annotation, boolean reselected);

    void dispatchChangeCreationMode(AnnotationCreationController controller);

    void dispatchChangeEditingMode(AnnotationEditingController controller);

    void dispatchCreationModeSettingsChange(AnnotationCreationController controller);

    void dispatchEnterCreationMode(AnnotationCreationController controller);

    void dispatchEnterEditingMode(AnnotationEditingController controller);

    void dispatchExitCreationMode(AnnotationCreationController controller);

    void dispatchExitEditingMode(AnnotationEditingController controller);

    void dispatchSelectionFinished(List<Annotation> annotations, boolean created);

    boolean dispatchPrepareAnnotationSelection(AnnotationSelectionController controller, Annotation annotation, boolean created);

    default void notifyAnnotationCreationModeEntered(AnnotationCreationController c) { dispatchEnterCreationMode(c); }

    default void notifyAnnotationCreationModeChanged(AnnotationCreationController c) { dispatchChangeCreationMode(c); }

    default void notifyAnnotationCreationModeExited(AnnotationCreationController c) { dispatchExitCreationMode(c); }

    default void notifyAnnotationCreationModeSettingsChanged(AnnotationCreationController c) { dispatchCreationModeSettingsChange(c); }

    default void selectionStarted(AnnotationEditingController c) { dispatchEnterEditingMode(c); }

    default void selectionUpdated(AnnotationEditingController c) { dispatchChangeEditingMode(c); }

    default void selectionCleared(AnnotationEditingController c) { dispatchExitEditingMode(c); }
}
