// Stand-in for the SDK's document bookmark provider: the document's bookmarks in sort order.
package com.pspdfkit.bookmarks;

import java.util.List;

public interface BookmarkProvider {
    List<Bookmark> getBookmarks();

    boolean addBookmark(Bookmark bookmark);

    boolean removeBookmark(Bookmark bookmark);

    boolean hasUnsavedChanges();
}
