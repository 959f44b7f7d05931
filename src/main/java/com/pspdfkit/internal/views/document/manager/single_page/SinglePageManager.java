/*
 * Scales every page of the document to a display size that fills the view width, or fits inside
 * the whole view when fitInside is set, and stores the results in pageSizes for subclasses that
 * lay out and zoom pages. The constructor calls updateLayout before any subclass constructor body
 * runs, so the list already exists when a subclass reads it.
 */
package com.pspdfkit.internal.views.document.manager.single_page;

import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import com.pspdfkit.utils.PdfLog;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;

public abstract class SinglePageManager extends ViewStateManager {
    protected boolean fitInside;

    public SinglePageManager(DocumentView view, int viewWidth, int viewHeight, float zoom, float minZoom, float maxZoom, int pageSpacing, boolean fitScreen, DocumentConfig config) {
        super(view, viewWidth, viewHeight, zoom, minZoom, maxZoom, pageSpacing, config);
        this.fitInside = fitScreen;
        updateLayout();
    }

    @Override
    public int getPageOrientation(int page) {
        return -1;
    }

    @Override
    public void updateLayout() {
        int pageCount = this.document.getPageCount();
        // Rebuilt from scratch on each call with one entry per page index, so list position equals
        // page index.
        this.pageSizes = new ArrayList<>(pageCount);
        for (int i = 0; i < pageCount; i++) {
            Size originalPageSize = this.document.getPageSize(i);
            float width = originalPageSize.width;
            float height = originalPageSize.height;
            // Fit the page to the view width, or inside the whole view when requested.
            float ratio = this.viewWidth / width;
            if (this.fitInside) {
                // Example: a 600x800 page in a 1200x1000 view gives a width ratio of 2.0 and a
                // height ratio of 1.25. Fitting inside takes 1.25, which gives 750x1000 instead of
                // 1200x1600.
                ratio = Math.min(ratio, this.viewHeight / height);
            }
            PdfLog.d("LOG_TAG", "Page %d: %f x %f, new: %f x %f, ratio: %f", Integer.valueOf(i), Float.valueOf(width), Float.valueOf(height), Float.valueOf(width * ratio), Float.valueOf(height * ratio), Float.valueOf(ratio));
            this.pageSizes.add(new Size(width * ratio, height * ratio));
        }
    }
}
