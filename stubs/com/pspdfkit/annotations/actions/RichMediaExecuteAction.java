// Stand-in for the SDK's rich media execute action: a command (play, pause, seek, rewind) for the
// media of a rich media annotation (by its object number).
package com.pspdfkit.annotations.actions;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.RichMediaAnnotation;
import com.pspdfkit.document.PdfDocument;
import io.reactivex.rxjava3.core.Maybe;
import java.util.EnumSet;

public class RichMediaExecuteAction extends Action {
    public enum RichMediaExecuteActionType { PLAY, PAUSE, SEEK, REWIND }

    private final RichMediaExecuteActionType richMediaExecuteActionType;
    private final int richMediaAnnotationObjectNumber;

    public RichMediaExecuteAction(RichMediaExecuteActionType richMediaExecuteActionType, int richMediaAnnotationObjectNumber) {
        super(null);
        this.richMediaExecuteActionType = richMediaExecuteActionType;
        this.richMediaAnnotationObjectNumber = richMediaAnnotationObjectNumber;
    }

    @Override
    public ActionType getType() { return ActionType.RICH_MEDIA_EXECUTE; }

    public RichMediaExecuteActionType getRichMediaExecuteActionType() { return richMediaExecuteActionType; }

    /** The document's rich media annotation this action names; completes empty when there is none. */
    public io.reactivex.rxjava3.core.j_2<RichMediaAnnotation> getRichMediaAnnotationAsync(PdfDocument document) {
        return new io.reactivex.rxjava3.core.j_2<>(Maybe.fromCallable(() -> {
            for (Annotation annotation : document.getAnnotationProvider().getAllAnnotationsOfType(EnumSet.of(AnnotationType.RICHMEDIA))) {
                if (annotation.getObjectNumber() == richMediaAnnotationObjectNumber) return (RichMediaAnnotation) annotation;
            }
            return null;
        }));
    }
}
