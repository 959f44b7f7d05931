// Stands in for the SDK's print options provider: options for a print started on a page.
package com.pspdfkit.document.printing;

import com.pspdfkit.document.PdfDocument;

public interface PrintOptionsProvider {
    PrintOptions createPrintOptions(PdfDocument document, int currentPage);
}
