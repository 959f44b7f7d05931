package com.pspdfkit.internal.ui.thumbnail

import com.pspdfkit.utils.Size

/**
 * Represents a page index and its position to be laid out on the bar.
 */
data class ThumbnailPosition internal constructor(
    val pageIndex: Int,
    val thumbnailPositionX: Int,
    val thumbnailSize: Size
)
