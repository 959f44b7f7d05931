// Stand-in for the SDK's highlight tool handler: a drag over text makes a highlight of the selected text; once the
// drag ends with a valid highlight on the page, the handler is told it was added and, unless a subclass says
// otherwise, the highlight is selected.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.RectF;

import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.annotations.HighlightAnnotation;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.List;

public class TextMarkupModeHandler extends BaseModeHandler {
    public TextMarkupModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        super(handler, variant);
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.HIGHLIGHT; }

    @Override
    public AnnotationGroup getAnnotationType() { return AnnotationGroup.HIGHLIGHT_ANNOTATIONS; }

    /** No highlight without selected text. */
    @Override
    public BaseRectsAnnotation createAnnotation(List<RectF> selectedTextRects) {
        return selectedTextRects.isEmpty() ? null : new HighlightAnnotation(getPageIndex(), selectedTextRects);
    }

    @Override
    public void finishEditing() {
        BaseRectsAnnotation annotation = getPendingAnnotation();
        super.finishEditing();
        if (annotation != null && isAnnotationValid(annotation)) onAnnotationAdded(annotation, handler);
    }

    /** The drag's highlight stays on the page. */
    public void onAnnotationAdded(BaseRectsAnnotation addedAnnotation, AnnotationCreationHandler handler) {
        if (shouldSelectAnnotationAfterCreation()) handler.getFragment().setSelectedAnnotations(java.util.Collections.singletonList(addedAnnotation));
    }

    public boolean shouldSelectAnnotationAfterCreation() { return true; }
}
