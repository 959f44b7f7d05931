// Stand-in for the SDK's provider of drawables shown over pages.
package com.pspdfkit.ui.drawable;

import android.content.Context;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.PageObjectProvider;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class PdfDrawableProvider implements PageObjectProvider {
    /** Shown on every page. */
    public static final Set<Integer> NO_FILTERED_PAGES = Collections.emptySet();

    public abstract List<? extends PdfDrawable> getDrawablesForPage(Context context, PdfDocument document, int pageIndex);

    @Override
    public Set<Integer> getFilteredPages() { return NO_FILTERED_PAGES; }
}
