package com.pspdfkit.internal.bookmarks;

import com.pspdfkit.bookmarks.BookmarkProvider;

/**
 * Adds a two-step save: prepareToSave runs before the document is written, then
 * markBookmarksAsSavedToDisk runs afterwards.
 */
public interface SavableBookmarkProvider extends BookmarkProvider {

    /**
     * Prepares the bookmark provider for a document save. See {@link #markBookmarksAsSavedToDisk()}.
     */
    void prepareToSave();

    /**
     * Second part of the save process, following {@link #prepareToSave()}: marks all bookmarks as saved to disk.
     */
    void markBookmarksAsSavedToDisk();
}
