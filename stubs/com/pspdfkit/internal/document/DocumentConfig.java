// Stand-in for the SDK's internal document layout settings: maps page indexes to layout positions
// (reversed when pages are bound on the right edge).
package com.pspdfkit.internal.document;

public final class DocumentConfig {
    private final int pageCount;
    private final boolean reversed;

    public DocumentConfig(int pageCount, boolean reversed) {
        this.pageCount = pageCount;
        this.reversed = reversed;
    }

    private int map(int index) {
        return reversed && index >= 0 && index < pageCount ? pageCount - 1 - index : index;
    }

    public int getLayoutIndex(int pageIndex) { return map(pageIndex); }

    public int getPositionForPage(int pageIndex) { return map(pageIndex); }

    public int getPositionForPageIndex(int pageIndex) { return map(pageIndex); }

    public int getPageForPosition(int position) { return map(position); }

    public int getPageIndexForPosition(int position) { return map(position); }
}
