// Stand-in for the SDK's page layout: the state a page view is bound to (its document and page, its
// size, and what its page renders leave out).
package com.pspdfkit.internal.views.page;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.utils.Size;
import java.util.Collections;
import java.util.List;

public class PageLayout {
    public static class PageState {
        private final PdfDocument document;
        private final int pageIndex;

        public PageState(PdfDocument document, int pageIndex) {
            this.document = document;
            this.pageIndex = pageIndex;
        }

        public InternalDocument getDocument() { return (InternalDocument) document; }

        public int getPageIndex() { return pageIndex; }

        /** The document view shows pages at their fitted size (it does not zoom): 1. */
        public float getZoomScale() { return 1f; }

        /** The page's laid-out size in pixels: here its size in points. */
        public Size getSize() { return document.getPageSize(pageIndex); }

        /** How the page is rendered: the default colours. */
        public PageRenderConfiguration getPageRenderConfiguration() { return new PageRenderConfiguration.Builder().build(); }

        /** The annotations (object numbers) the page's renders leave out: none. */
        public List<Integer> getExcludedAnnotationIds() { return Collections.emptyList(); }

        /** The annotation types the page's renders leave out: none. */
        public List<AnnotationType> getRendererExcludedAnnotationTypes() { return Collections.emptyList(); }

        /** The drawables drawn over the page's renders: none. */
        public List<Object> getDrawableProviders() { return Collections.emptyList(); }

        public boolean isAnnotationRenderingDisabled() { return false; }

        /** The page's size in PDF points. */
        public Size getPageSize() { return document.getPageSize(pageIndex); }

        /** Whether the page has been rendered: a state bound to no view has not. */
        public boolean isRendered() { return false; }

        /** Whether redaction annotations are previewed as redacted in renders: the default configuration's, off. */
        public boolean isRedactionPreviewEnabled() { return false; }
    }
}
