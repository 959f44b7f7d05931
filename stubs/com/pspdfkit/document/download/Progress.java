// Stands in for the SDK's download progress (com.pspdfkit.document.download.Progress): bytes received so far of the total.
package com.pspdfkit.document.download;

public class Progress {
    public final long bytesReceived;
    public final long totalBytes;

    public Progress(long bytesReceived, long totalBytes) {
        this.bytesReceived = bytesReceived;
        this.totalBytes = totalBytes;
    }
}
