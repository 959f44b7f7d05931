// Stands in for the SDK's print manager: hands the document (or the options' pages of it) to Android's PrintManager as
// a print job of the options' name, through a print adapter that writes the document's PDF.
package com.pspdfkit.document.printing;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.PdfProcessor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DocumentPrintManager {
    private static final DocumentPrintManager INSTANCE = new DocumentPrintManager();

    public static DocumentPrintManager get() { return INSTANCE; }

    /** Whether the app's context has Android's print service, which {@link #print} hands the document to. */
    public boolean isPrintingAvailable(com.pspdfkit.configuration.activity.PdfActivityConfiguration configuration) {
        return com.pspdfkit.internal.utilities.AppContextHolder.INSTANCE.getApplicationContext().getSystemService(Context.PRINT_SERVICE) != null;
    }

    /**
     * This stub never reads the options' annotation processing mode, so annotations are not
     * flattened, kept or deleted by it, while the SDK's manager prints them as the mode says.
     */
    public void print(Context context, PdfDocument document, PrintOptions options) {
        String name = options.getDocumentName() == null || options.getDocumentName().isEmpty() ? document.getTitle() : options.getDocumentName();
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        printManager.print(name, new DocumentPrintAdapter(document, options, name), null);
    }

    /** Lays the document out as one PDF of the chosen pages and writes it where the print system asks. */
    private static final class DocumentPrintAdapter extends PrintDocumentAdapter {
        private final PdfDocument document;
        private final PrintOptions options;
        private final String name;

        DocumentPrintAdapter(PdfDocument document, PrintOptions options, String name) {
            this.document = document;
            this.options = options;
            this.name = name;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                             LayoutResultCallback callback, Bundle extras) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            int pageCount = options.getPages() == null ? document.getPageCount() : options.getPages().size();
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(name.endsWith(".pdf") ? name : name + ".pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(pageCount).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            try (OutputStream stream = new FileOutputStream(destination.getFileDescriptor())) {
                PdfProcessor.writeDocument(document, options.getPages(), stream);
            } catch (IOException e) {
                callback.onWriteFailed(e.getMessage());
                return;
            }
            callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
        }
    }
}
