// Stands in for the SDK's data provider reading a document through the content resolver: its URI.
package com.pspdfkit.document.providers;

import android.net.Uri;

public class ContentResolverDataProvider implements DataProvider {
    private final Uri uri;

    public ContentResolverDataProvider(Uri uri) { this.uri = uri; }

    public Uri getUri() { return uri; }

    /** Not known before the content is read. */
    @Override
    public long getSize() { return -1; }
}
