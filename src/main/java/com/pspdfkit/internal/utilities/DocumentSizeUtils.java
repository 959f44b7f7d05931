/*
 * Returns a document's size in bytes, taken from either its file or its data provider.
 */
package com.pspdfkit.internal.utilities;

import androidx.annotation.NonNull;

import com.pspdfkit.document.DocumentSource;

import java.io.File;

/**
 * Document size utilities.
 */
public class DocumentSizeUtils {

    public static long getDocumentSize(@NonNull DocumentSource source) {
        if (source.isFileSource()) {
            File file = new File(source.getFileUri().getPath());
            // File.length returns 0 when the file at this path does not exist.
            return file.length();
        } else {
            return source.getDataProvider().getSize();
        }
    }
}
