// Stands in for the SDK's reader view (com.pspdfkit.ui.PdfReaderView); the device check and the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.ui;

public class PdfReaderView {
    /** The reader view shows the document's text in a WebView, so it needs the system's WebView. */
    public static boolean doesDeviceSupportReaderView(android.content.Context context) {
        return context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_WEBVIEW);
    }

    public static void b(PdfReaderView target) {
        throw new UnsupportedOperationException("PdfReaderView.b is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object a(PdfReaderView target) {
        throw new UnsupportedOperationException("PdfReaderView.a is not in this build");
    }
}
