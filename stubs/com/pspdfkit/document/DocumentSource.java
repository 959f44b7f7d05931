// Stand-in for the SDK's document source: where a document is read from (a file here).
package com.pspdfkit.document;

import android.net.Uri;
import com.pspdfkit.document.providers.DataProvider;
import java.io.File;

public final class DocumentSource {
    private final Uri fileUri;

    public DocumentSource(Uri fileUri) { this.fileUri = fileUri; }

    public DocumentSource(File file) { this(Uri.fromFile(file)); }

    public boolean isFileSource() { return fileUri != null; }

    public Uri getFileUri() { return fileUri; }

    /** Sources here are files; no data provider stands behind them. */
    public DataProvider getDataProvider() { return null; }
}
