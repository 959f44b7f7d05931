// Stand-in for the SDK's document bookmark store: keeps the bookmarks of one PDF file in a JSON file
// beside it, written on each change, so they are there again when the file is reopened.
package com.pspdfkit.internal.bookmarks;

import com.pspdfkit.bookmarks.Bookmark;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentBookmarkProvider implements SavableBookmarkProvider {
    private final File store;
    private final List<Bookmark> bookmarks = new ArrayList<>();
    private boolean dirty;

    public DocumentBookmarkProvider(File pdfFile) {
        store = new File(pdfFile.getPath() + ".bookmarks.json");
        if (!store.exists()) return;
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Bookmark bookmark = new Bookmark(item.isNull("name") ? null : item.getString("name"), item.getInt("page"));
                if (!item.isNull("sortKey")) bookmark.setSortKey(item.getInt("sortKey"));
                attach(bookmark);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException("Unreadable bookmarks: " + store, e);
        }
    }

    private void attach(Bookmark bookmark) {
        bookmarks.add(bookmark);
        bookmark.setOnChange(this::changed);
    }

    /** Sorted by sort key; bookmarks without one come last, in the order they were added. */
    @Override
    public synchronized List<Bookmark> getBookmarks() {
        List<Bookmark> sorted = new ArrayList<>(bookmarks);
        sorted.sort(Comparator.comparing(Bookmark::getSortKey, Comparator.nullsLast(Comparator.naturalOrder())));
        return sorted;
    }

    @Override
    public synchronized boolean addBookmark(Bookmark bookmark) {
        if (bookmarks.contains(bookmark)) return false;
        attach(bookmark);
        changed();
        return true;
    }

    @Override
    public synchronized boolean removeBookmark(Bookmark bookmark) {
        if (!bookmarks.remove(bookmark)) return false;
        bookmark.setOnChange(null);
        changed();
        return true;
    }

    @Override
    public synchronized boolean hasUnsavedChanges() { return dirty; }

    private synchronized void changed() {
        dirty = true;
        prepareToSave();
        markBookmarksAsSavedToDisk();
    }

    /** Writes the bookmarks to the store. */
    @Override
    public synchronized void prepareToSave() {
        JSONArray array = new JSONArray();
        try {
            for (Bookmark bookmark : getBookmarks()) {
                array.put(new JSONObject().put("name", bookmark.getName() == null ? JSONObject.NULL : bookmark.getName())
                    .put("page", bookmark.pageIndex)
                    .put("sortKey", bookmark.getSortKey() == null ? JSONObject.NULL : bookmark.getSortKey()));
            }
            Files.write(store.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void markBookmarksAsSavedToDisk() { dirty = false; }
}
