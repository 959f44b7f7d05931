// Stands in for the SDK's document editor helper (R8 name a_2): saves the edited document once confirmed.
package com.pspdfkit.internal.document.editor;

import android.net.Uri;
import editor.DocumentEditor;

public final class a_2 {
    public static Object b(DocumentEditor editor, Uri uri, Boolean confirmed) {
        if (confirmed) {
            editor.saveDocument(uri);
        }
        return confirmed;
    }
}
