// Stands in for the SDK's document source: a file, or a data provider.
package com.pspdfkit.document;

import android.net.Uri;
import com.pspdfkit.document.providers.DataProvider;

public class DocumentSource {
    private final Uri fileUri;
    private final DataProvider dataProvider;

    public DocumentSource(Uri fileUri) {
        this.fileUri = fileUri;
        this.dataProvider = null;
    }

    public DocumentSource(DataProvider dataProvider) {
        this.fileUri = null;
        this.dataProvider = dataProvider;
    }

    public boolean isFileSource() { return fileUri != null; }

    public Uri getFileUri() { return fileUri; }

    public DataProvider getDataProvider() { return dataProvider; }
}
