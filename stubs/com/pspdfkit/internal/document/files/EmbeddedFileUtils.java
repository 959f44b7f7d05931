// Stands in for the SDK's embedded file helpers: an embedded file's name and description matched against a string.
package com.pspdfkit.internal.document.files;

import com.pspdfkit.document.files.EmbeddedFile;

public final class EmbeddedFileUtils {
    private EmbeddedFileUtils() {}

    public static boolean matchesFileName(String name, EmbeddedFile file) { return name.equals(file.getFileName()); }

    public static boolean matchesFileDescription(String name, EmbeddedFile file) { return name.equals(file.getFileDescription()); }
}
