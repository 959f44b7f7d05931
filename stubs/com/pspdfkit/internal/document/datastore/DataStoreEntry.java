// Stand-in for the SDK's document data store entry: what the viewer keeps for one document (its last viewed page).
package com.pspdfkit.internal.document.datastore;

import android.content.SharedPreferences;

public final class DataStoreEntry {
    private final SharedPreferences store;
    private final String documentUid;

    public DataStoreEntry(SharedPreferences store, String documentUid) {
        this.store = store;
        this.documentUid = documentUid;
    }

    /** The page last viewed in the document, or the default when none was kept. */
    public int getLastViewedPage(int defaultPage) { return store.getInt(documentUid, defaultPage); }

    public void putLastViewedPage(int pageIndex) { store.edit().putInt(documentUid, pageIndex).apply(); }
}
