// Stands in for the SDK's file helpers: a name made safe for a file (characters that file systems refuse become _).
package com.pspdfkit.internal.utilities;

public final class FileUtils {
    private FileUtils() {}

    public static String sanitizeFileName(String fileName) { return fileName.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "_"); }
}
