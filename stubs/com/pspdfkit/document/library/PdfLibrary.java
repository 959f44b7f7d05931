// Stand-in for the SDK's full-text document library: keeps the engine's page text in SQLite and searches it.
package com.pspdfkit.document.library;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.utils.PdfLog;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PdfLibrary {
    private static final String TAG = "PdfLibrary";
    private static final int PREVIEW_CONTEXT = 30;
    private static final Map<String, PdfLibrary> LIBRARIES = new HashMap<>();

    public interface LibraryIndexingListener {
        void onIndexingStarted(String uid);

        void onIndexingFinished(String uid);
    }

    public interface QueryResultListener {
        /** Matches by document uid; a document without matches has no entry. */
        void onSearchCompleted(String searchString, Map<String, Set<QueryPreviewResult>> results);
    }

    private final SQLiteDatabase database;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "pdf-library");
        thread.setDaemon(true);
        return thread;
    });
    private final List<LibraryIndexingListener> listeners = new CopyOnWriteArrayList<>();

    private PdfLibrary(String path) {
        database = SQLiteDatabase.openOrCreateDatabase(path, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS document (uid TEXT PRIMARY KEY, title TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS page_text (uid TEXT NOT NULL, page INTEGER NOT NULL, text TEXT NOT NULL)");
    }

    /** The library kept in the database file at path; the same path gives the same library. */
    public static synchronized PdfLibrary get(String path) {
        return LIBRARIES.computeIfAbsent(path, PdfLibrary::new);
    }

    public Set<String> getIndexedUIDs() {
        Set<String> uids = new LinkedHashSet<>();
        try (Cursor cursor = database.rawQuery("SELECT uid FROM document", null)) {
            while (cursor.moveToNext()) uids.add(cursor.getString(0));
        }
        return uids;
    }

    public void addLibraryIndexingListener(LibraryIndexingListener listener) { listeners.add(listener); }

    public void removeLibraryIndexingListener(LibraryIndexingListener listener) { listeners.remove(listener); }

    /** Indexes the documents' page text in the background, one after another, reporting each to the listeners. */
    public void enqueueDocuments(List<? extends PdfDocument> documents) {
        for (PdfDocument document : documents) {
            executor.execute(() -> index(document));
        }
    }

    private void index(PdfDocument document) {
        String uid = document.getUid();
        for (LibraryIndexingListener listener : listeners) listener.onIndexingStarted(uid);
        try {
            int pageCount = document.getPageCount();
            String[] texts = new String[pageCount];
            for (int page = 0; page < pageCount; page++) texts[page] = document.getPageText(page);
            database.beginTransaction();
            try {
                delete(uid);
                ContentValues values = new ContentValues();
                values.put("uid", uid);
                values.put("title", document.getTitle());
                database.insertOrThrow("document", null, values);
                for (int page = 0; page < pageCount; page++) {
                    ContentValues row = new ContentValues();
                    row.put("uid", uid);
                    row.put("page", page);
                    row.put("text", texts[page]);
                    database.insertOrThrow("page_text", null, row);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (RuntimeException e) {
            PdfLog.e(TAG, e, "Indexing of %s failed.", uid);
        }
        for (LibraryIndexingListener listener : listeners) listener.onIndexingFinished(uid);
    }

    private void delete(String uid) {
        database.delete("page_text", "uid = ?", new String[] {uid});
        database.delete("document", "uid = ?", new String[] {uid});
    }

    public void removeDocuments(List<String> uids) {
        database.beginTransaction();
        try {
            for (String uid : uids) delete(uid);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Searches every indexed page for the text, ignoring case, after the documents already enqueued are indexed. */
    public void search(String searchString, QueryOptions options, QueryResultListener listener) {
        executor.execute(() -> listener.onSearchCompleted(searchString, find(searchString, options)));
    }

    private Map<String, Set<QueryPreviewResult>> find(String searchString, QueryOptions options) {
        Map<String, Set<QueryPreviewResult>> results = new LinkedHashMap<>();
        if (searchString == null || searchString.isEmpty()) return results;
        String needle = searchString.toLowerCase(Locale.ROOT);
        try (Cursor cursor = database.rawQuery("SELECT uid, page, text FROM page_text ORDER BY uid, page", null)) {
            while (cursor.moveToNext()) {
                String uid = cursor.getString(0);
                int page = cursor.getInt(1);
                String text = cursor.getString(2);
                String haystack = text.toLowerCase(Locale.ROOT);
                // Here any case-folded substring of a page's text is a match, even inside a word,
                // while the SDK's library searches a SQLite full-text index.
                for (int at = haystack.indexOf(needle); at >= 0; at = haystack.indexOf(needle, at + needle.length())) {
                    String preview = options != null && options.isGenerateTextPreviews() ? preview(text, at, needle.length()) : null;
                    results.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(new QueryPreviewResult(uid, page, at, preview));
                }
            }
        }
        return results;
    }

    private static String preview(String text, int at, int length) {
        int start = Math.max(0, at - PREVIEW_CONTEXT);
        int end = Math.min(text.length(), at + length + PREVIEW_CONTEXT);
        return text.substring(start, end).replaceAll("\\s+", " ").trim();
    }
}
