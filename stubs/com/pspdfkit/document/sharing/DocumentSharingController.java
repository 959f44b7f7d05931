// Stands in for the SDK's document sharing controller: shown the progress of preparing a document to share;
// follows the activity that started the share; can be cancelled.
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.processor.PdfProcessor;

public interface DocumentSharingController {
    void onProcessorProgress(PdfProcessor.ProcessorProgress progress);

    default void onAttach(android.content.Context context) {}

    default void onDetach() {}

    default void cancelSharing() {}
}
