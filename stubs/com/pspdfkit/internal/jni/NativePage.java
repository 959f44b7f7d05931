// Stand-in for the engine's page handle: one page of an open document.
package com.pspdfkit.internal.jni;

import org.apache.pdfbox.pdmodel.PDPage;

public final class NativePage {
    final PDPage page;

    NativePage(PDPage page) { this.page = page; }
}
