// Stand-in for the SDK's document source: where a document is read from (a file or a data provider), and its password.
package com.pspdfkit.document;

import android.net.Uri;
import com.pspdfkit.document.providers.DataProvider;
import java.io.File;

public final class DocumentSource {
    private final Uri fileUri;
    private final DataProvider dataProvider;
    private final String password;

    public DocumentSource(Uri fileUri) { this(fileUri, (String) null); }

    public DocumentSource(Uri fileUri, String password) {
        this.fileUri = fileUri;
        this.dataProvider = null;
        this.password = password;
    }

    public DocumentSource(DataProvider dataProvider) {
        this.fileUri = null;
        this.dataProvider = dataProvider;
        this.password = null;
    }

    public String getPassword() { return password; }

    public DocumentSource(File file) { this(Uri.fromFile(file)); }

    public boolean isFileSource() { return fileUri != null; }

    public Uri getFileUri() { return fileUri; }

    /** The provider of a source that is not a file. */
    public DataProvider getDataProvider() { return dataProvider; }
}
