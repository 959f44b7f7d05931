// Stands in for the SDK's instant document listener collection (shrunk name com.pspdfkit.internal.instant.listeners.a_2); only the members a branch of app.tasks.TaskRunnable names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.instant.listeners;

import com.pspdfkit.instant.document.InstantDocumentState;
import com.pspdfkit.instant.document.InstantPdfDocument;

public final class a_2 {
    public static void h(a_2 listeners, InstantPdfDocument document, InstantDocumentState state) {
        throw new UnsupportedOperationException("instant listeners a_2.h is not in this build");
    }

    public static void a(a_2 listeners, InstantPdfDocument document, String message) {
        throw new UnsupportedOperationException("instant listeners a_2.a is not in this build");
    }
}
