// Stands in for the SDK's bookmark: a named page of the document.
package com.pspdfkit.bookmarks;

public class Bookmark {
    public final int pageIndex;

    public Bookmark(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
