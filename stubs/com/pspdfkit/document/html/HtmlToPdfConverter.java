// Stands in for the SDK's HTML-to-PDF converter (com.pspdfkit.document.html.HtmlToPdfConverter); only the members dispatcher branches name. Their bodies are
// not in this build and no caller in it reaches those branches, so they refuse.
package com.pspdfkit.document.html;

public class HtmlToPdfConverter {
    public static void c(android.webkit.WebView[] target) {
        throw new UnsupportedOperationException("HtmlToPdfConverter.c is not in this build");
    }

    public static Object d(HtmlToPdfConverter target, java.io.File output, android.os.CancellationSignal signal, android.print.PrintDocumentAdapter adapter) {
        throw new UnsupportedOperationException("HtmlToPdfConverter.d is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(com.pspdfkit.document.PdfDocument document, String content) {
        throw new UnsupportedOperationException("HtmlToPdfConverter.b is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void n(android.webkit.WebView[] views, android.webkit.WebView view) {
        throw new UnsupportedOperationException("HtmlToPdfConverter.n is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void k(HtmlToPdfConverter target, android.webkit.WebView view, reactive.Emitter emitter) {
        throw new UnsupportedOperationException("HtmlToPdfConverter.k is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object g(HtmlToPdfConverter target, java.io.File output, String html) {
        throw new UnsupportedOperationException("HtmlToPdfConverter.g is not in this build");
    }
}
