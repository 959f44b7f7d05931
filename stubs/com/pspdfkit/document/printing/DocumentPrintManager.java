// Stands in for the SDK's print manager (a device: nothing is sent to a printer).
package com.pspdfkit.document.printing;

import android.content.Context;
import com.pspdfkit.document.PdfDocument;

public final class DocumentPrintManager {
    private static final DocumentPrintManager INSTANCE = new DocumentPrintManager();

    public static DocumentPrintManager get() { return INSTANCE; }

    /** No printer is attached to this build, so printing is never offered. */
    public boolean isPrintingAvailable(com.pspdfkit.configuration.activity.PdfActivityConfiguration configuration) { return false; }

    public void print(Context context, PdfDocument document, PrintOptions options) { }
}
