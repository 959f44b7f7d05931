// Stand-in for the SDK's page editor: the annotations being edited on the page (the page's selection).
package com.pspdfkit.internal.views.page;

import com.pspdfkit.annotations.Annotation;

import java.util.ArrayList;
import java.util.List;

public class PageEditor {
    private final PageView pageView;

    PageEditor(PageView pageView) { this.pageView = pageView; }

    public boolean isInEditMode() { return pageView.getSelectionView() != null; }

    public List<Annotation> getEditedAnnotations() {
        return pageView.getSelectionView() == null ? new ArrayList<>() : pageView.getSelectionView().getSelectedAnnotations();
    }

    /** Redraws the page so the edited annotation shows where it now is. */
    public void highlightEditedAnnotation() { pageView.invalidate(); }
}
