// Stand-in for the SDK's form controller of a page, of which this build calls only the callbacks of its lambdas:
// attaching a form element view, the widget visibility filter and the error log.
package com.pspdfkit.internal.views.page;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.views.forms.FormElementView;
import com.pspdfkit.utils.PdfLog;

public final class FormPageController {
    private FormPageController() {}

    public static void attachFormElement(FormPageController controller, FormElementView view) {
        throw new UnsupportedOperationException("FormPageController.attachFormElement is not in this build");
    }

    public static boolean isAnnotationVisible(FormPageController controller, InternalDocument document, Annotation annotation) {
        throw new UnsupportedOperationException("FormPageController.isAnnotationVisible is not in this build");
    }

    /** Loading the page's form elements failed. */
    public static void handleFormError(FormPageController controller, Throwable error) {
        PdfLog.e("PSPDFKit.Forms", error, "Could not load form elements of the page");
    }
}
