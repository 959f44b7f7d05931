package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.contentediting.models.ContentState
import com.pspdfkit.internal.contentediting.models.TextBlock

/**
 * Snapshots the block's current content state for undo.
 */
internal fun TextBlock.undoData(): ContentEditingSnapshot = contentState.undoData()

/**
 * The anchor may be null in the snapshot.
 */
internal fun ContentState.undoData(): ContentEditingSnapshot = ContentEditingSnapshot(pageIndex, position, anchor)
