// Stand-in for the SDK's per-type annotation rules: which annotations a touch can hit (all but links,
// whose taps run their action) and which the user may select and edit (the types the licence opens);
// a document's title for dialogs.
package com.pspdfkit.internal.utilities;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.views.page.helpers.AnnotationTypeSets;

public final class AnnotationPropertySupport {
    private AnnotationPropertySupport() {}

    public static boolean isTouchableAnnotation(Annotation annotation) {
        return annotation.getType() != AnnotationType.LINK;
    }

    public static boolean isInteractiveAnnotation(Annotation annotation) {
        return AnnotationTypeSets.isSupported(annotation);
    }

    /** The document's title, else the app's name. */
    public static String getDocumentTitle(android.content.Context context, com.pspdfkit.document.PdfDocument document) {
        String title = document.getTitle();
        return title != null && !title.isEmpty() ? title : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
