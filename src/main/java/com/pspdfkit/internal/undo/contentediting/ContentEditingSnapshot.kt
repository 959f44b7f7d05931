/*
 * Holds the page index, text selection position and optional anchor recorded for content-editing
 * undo.
 */
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.contentediting.models.AnchorPoint
import com.pspdfkit.internal.contentediting.models.TextSelection2

internal class ContentEditingSnapshot(
    val pageIndex: Int,
    val position: TextSelection2,
    val anchor: AnchorPoint?,
)
