// Stands in for the SDK's public API class com.pspdfkit.document.formatters.XfdfFormatter; only the members dispatcher branches name.
package com.pspdfkit.document.formatters;

public class XfdfFormatter {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object b(com.pspdfkit.document.PdfDocument document, com.pspdfkit.document.providers.DataProvider provider, boolean flag) {
        throw new UnsupportedOperationException("XfdfFormatter.b is not in this build");
    }
}
