// Stand-in for the SDK's page editor: the annotations being edited on the page (the page's selection) and those created in it.
package com.pspdfkit.internal.views.page;

import com.pspdfkit.annotations.Annotation;

import java.util.ArrayList;
import java.util.List;

public class PageEditor {
    private final PageView pageView;
    private final List<Annotation> createdAnnotations = new ArrayList<>();

    PageEditor(PageView pageView) { this.pageView = pageView; }

    public boolean isInEditMode() { return pageView.getSelectionView() != null; }

    public List<Annotation> getEditedAnnotations() {
        return pageView.getSelectionView() == null ? new ArrayList<>() : pageView.getSelectionView().getSelectedAnnotations();
    }

    /** Annotations created on the page while it is edited (none is created in an editor here). */
    public List<Annotation> getCreatedAnnotations() { return createdAnnotations; }

    /** Whether the annotation is edited in an editor on the page: free text is typed in place. */
    public static boolean isEditorAnnotation(Annotation annotation) {
        return annotation.getType() == com.pspdfkit.annotations.AnnotationType.FREETEXT;
    }

    /** Shows the annotation's new state in the editor. */
    public void editAnnotation(Annotation annotation) { highlightEditedAnnotation(); }

    /** Redraws the page so the edited annotation shows where it now is. */
    public void highlightEditedAnnotation() { pageView.invalidate(); }
}
