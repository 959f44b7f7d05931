// Stands in for the SDK's document sharing controller: shown the progress of preparing a document to share.
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.processor.PdfProcessor;

public interface DocumentSharingController {
    void onProcessorProgress(PdfProcessor.ProcessorProgress progress);
}
