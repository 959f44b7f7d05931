// Stand-in for the SDK's rendition action: plays, pauses, resumes or stops the media of a screen
// annotation (by its object number).
package com.pspdfkit.annotations.actions;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.ScreenAnnotation;
import com.pspdfkit.document.PdfDocument;
import io.reactivex.rxjava3.core.Maybe;
import java.util.EnumSet;

public class RenditionAction extends Action {
    public enum RenditionActionType { PLAY, STOP, PAUSE, RESUME, PLAY_STOP }

    private final RenditionActionType renditionActionType;
    private final int screenAnnotationObjectNumber;

    public RenditionAction(RenditionActionType renditionActionType, int screenAnnotationObjectNumber) {
        super(null);
        this.renditionActionType = renditionActionType;
        this.screenAnnotationObjectNumber = screenAnnotationObjectNumber;
    }

    @Override
    public ActionType getType() { return ActionType.RENDITION; }

    public RenditionActionType getRenditionActionType() { return renditionActionType; }

    /** The document's screen annotation this action names; completes empty when there is none. */
    public io.reactivex.rxjava3.core.j_2<ScreenAnnotation> getScreenAnnotationAsync(PdfDocument document) {
        return new io.reactivex.rxjava3.core.j_2<>(Maybe.fromCallable(() -> {
            for (Annotation annotation : document.getAnnotationProvider().getAllAnnotationsOfType(EnumSet.of(AnnotationType.SCREEN))) {
                if (annotation.getObjectNumber() == screenAnnotationObjectNumber) return (ScreenAnnotation) annotation;
            }
            return null;
        }));
    }
}
