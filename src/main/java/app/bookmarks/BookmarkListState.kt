package app.bookmarks

import Z.a0_2

/** The bookmark list's expanded flag, held in a state the menu flips (MenuActionRunner kind 7). */
object BookmarkListState {
    /** Whether the list is expanded now. */
    @JvmStatic
    fun isExpanded(state: a0_2<Boolean>): Boolean = state.value
}
