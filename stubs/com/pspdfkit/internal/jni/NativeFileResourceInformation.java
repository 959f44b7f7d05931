// Stands in for the engine's description of a file embedded in an annotation.
package com.pspdfkit.internal.jni;

import java.util.Date;

public final class NativeFileResourceInformation {
    private final String fileName;
    private final Date creationDate;
    private final String fileDescription;
    private final Date modificationDate;
    private final String mimeType;

    /** The file's size is not kept (nothing reads it). */
    public NativeFileResourceInformation(String fileName, Long fileSize, Date creationDate, String fileDescription, Date modificationDate, String mimeType) {
        this.fileName = fileName;
        this.creationDate = creationDate;
        this.fileDescription = fileDescription;
        this.modificationDate = modificationDate;
        this.mimeType = mimeType;
    }

    public String getFileName() { return fileName; }

    public Date getCreationDate() { return creationDate; }

    public String getFileDescription() { return fileDescription; }

    public Date getModificationDate() { return modificationDate; }

    public String getMimeType() { return mimeType; }
}
