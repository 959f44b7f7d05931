// Stands in for the SDK's document sharing manager: passes processing progress to the controller.
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.processor.PdfProcessor;

public final class DocumentSharingManager {
    public static void a(DocumentSharingController controller, PdfProcessor.ProcessorProgress progress) {
        controller.onProcessorProgress(progress);
    }
}
