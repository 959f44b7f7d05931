// Stand-in for the SDK's annotation editing controller interface: the selection's controller.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

import java.util.List;

public interface AnnotationEditingController extends AnnotationSelectionController {
    void bindAnnotationInspectorController(AnnotationInspectorController controller);

    void unbindAnnotationInspectorController();

    void deleteCurrentlySelectedAnnotations();

    void enterAudioPlaybackMode();

    void enterAudioRecordingMode();

    AnnotationManager getAnnotationManager();

    PdfConfiguration getConfiguration();

    List<Annotation> getCurrentlySelectedAnnotations();

    default boolean hasCurrentlySelectedAnnotations() { return !getCurrentlySelectedAnnotations().isEmpty(); }

    PdfFragment getFragment();

    boolean isCopyEnabled(List<Annotation> annotations);

    boolean isDeleteEnabled(List<Annotation> annotations);

    void recordAnnotationZIndexEdit(Annotation annotation, int oldZIndex, int newZIndex);

    boolean shouldDisplayPicker();

    boolean shouldDisplayPlayAudioButton();

    boolean shouldDisplayRecordAudioButton();

    void showAnnotationEditor(Annotation annotation);

    void showEditedAnnotationPositionOnThePage(int pageIndex);

    void startRecording();

    void stopRecording();

    void toggleAnnotationInspector();
}
