// Stand-in for the SDK's document info save listener.
package com.pspdfkit.ui.documentinfo;

import com.pspdfkit.document.PdfDocument;

public interface OnDocumentInfoViewSaveListener {
    void onDocumentInfoChangesSaved(PdfDocument document);
}
