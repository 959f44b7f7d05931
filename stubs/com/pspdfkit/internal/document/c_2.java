// Stands in for the SDK's internal document (R8 name c_2): whether it holds unsaved changes.
package com.pspdfkit.internal.document;

import com.pspdfkit.document.DocumentSaveOptions;

public class c_2 {
    public boolean modified;

    /** Whether a save with these options has anything to write. */
    public static boolean c(c_2 document, DocumentSaveOptions options) {
        return document.modified;
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(c_2 document, Throwable error) {
        throw new UnsupportedOperationException("c_2.b is not in this build");
    }
}
