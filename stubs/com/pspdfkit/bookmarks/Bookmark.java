// Stands in for the SDK's bookmark: a named page of the document, ordered by its sort key.
package com.pspdfkit.bookmarks;

public class Bookmark {
    public final int pageIndex;
    private String name;
    private Integer sortKey;
    private Runnable onChange;

    public Bookmark(int pageIndex) {
        this(null, pageIndex);
    }

    public Bookmark(String name, int pageIndex) {
        this.name = name;
        this.pageIndex = pageIndex;
    }

    public String getName() { return name; }

    public void setName(String name) {
        this.name = name;
        changed();
    }

    public Integer getSortKey() { return sortKey; }

    public void setSortKey(Integer sortKey) {
        this.sortKey = sortKey;
        changed();
    }

    /** The provider that holds the bookmark is told of each change. */
    public void setOnChange(Runnable onChange) { this.onChange = onChange; }

    private void changed() {
        if (onChange != null) onChange.run();
    }
}
