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

    /** Reads through the app's content resolver; a negative size reads to the end. */
    @Override
    public byte[] read(long size, long offset) {
        android.content.Context context = com.pspdfkit.internal.utilities.AppContextHolder.INSTANCE.getApplicationContext();
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new java.io.FileNotFoundException(uri.toString());
            in.skipNBytes(offset);
            return size < 0 ? in.readAllBytes() : in.readNBytes((int) size);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
