// Stands in for the SDK's print manager (a device: nothing is sent to a printer).
package com.pspdfkit.document.printing;

import android.content.Context;
import com.pspdfkit.document.PdfDocument;

public final class DocumentPrintManager {
    private static final DocumentPrintManager INSTANCE = new DocumentPrintManager();

    public static DocumentPrintManager get() { return INSTANCE; }

    public void print(Context context, PdfDocument document, PrintOptions options) { }
}
