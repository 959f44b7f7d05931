package com.pspdfkit.internal.bookmarks

import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme

/**
 * Represents the state of the viewModel.
 */
internal data class BookmarkListState(
    val themeConfiguration: OutlineViewTheme? = null,
    val bookmarks: List<Bookmark> = emptyList(),
    val currentPage: Int = 0,
    val bookmarkMetadataResolver: BookmarkDataSource? = null,

    val showPageLabels: Boolean = false,
    val addButtonEnabled: Boolean = false,
    val bookmarkRenamingEnabled: Boolean = true,
    val bookmarkEditingEnabled: Boolean = true,

    val dirtyPages: MutableSet<Int> = mutableSetOf(),
    val isParentVisible: Boolean = false,
    val addedBookmark: Bookmark? = null
) : a_2
