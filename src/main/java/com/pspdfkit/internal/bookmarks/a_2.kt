/*
 * k casts its implementer to BookmarkListState, so any other implementer throws
 * ClassCastException.
 */
package com.pspdfkit.internal.bookmarks

/** The bookmark list state under its shrunk name: k is whether the list's parent is visible. */
interface a_2 {
    fun k(): Boolean = (this as BookmarkListState).isParentVisible
}
