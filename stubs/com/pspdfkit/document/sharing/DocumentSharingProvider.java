// Stands in for the SDK's sharing content provider: serves the files of the app's shared cache folder, read-only, by
// name, with their display name, size and type, to the apps a share grants read access to.
package com.pspdfkit.document.sharing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileNotFoundException;

public class DocumentSharingProvider extends ContentProvider {
    static final String AUTHORITY_SUFFIX = ".documentsharing";

    @Override
    public boolean onCreate() { return true; }

    private File file(Uri uri) throws FileNotFoundException {
        File file = DocumentSharingProviderProcessor.getSharedFile(getContext(), uri.getLastPathSegment());
        if (!file.isFile()) throw new FileNotFoundException(uri.toString());
        return file;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!"r".equals(mode)) throw new SecurityException("Shared files are read-only");
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        try {
            File file = file(uri);
            cursor.addRow(new Object[] {file.getName(), file.length()});
        } catch (FileNotFoundException e) {
            // No row for a file that is not shared.
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return DocumentSharingIntentHelper.getShareIntent(getContext(), ShareAction.VIEW, uri.getLastPathSegment()).getType();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException("Shared files are read-only"); }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { throw new UnsupportedOperationException("Shared files are read-only"); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Shared files are read-only");
    }
}
