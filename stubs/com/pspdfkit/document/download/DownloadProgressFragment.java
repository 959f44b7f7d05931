// Stands in for the SDK's download progress dialog fragment (com.pspdfkit.document.download.DownloadProgressFragment); only the member a merged class's branch names.
package com.pspdfkit.document.download;

public class DownloadProgressFragment {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object r(DownloadProgressFragment fragment, DownloadJob job, Progress progress) {
        throw new UnsupportedOperationException("DownloadProgressFragment.r is not in this build");
    }
}
