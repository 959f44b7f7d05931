/*
 * Builds a ContentEditingSnapshot from a content state's page index, position and anchor; a
 * TextBlock goes through its contentState.
 */
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.contentediting.models.ContentState
import com.pspdfkit.internal.contentediting.models.TextBlock

internal fun TextBlock.toUndoData(): ContentEditingSnapshot = contentState.toUndoData()

internal fun ContentState.toUndoData(): ContentEditingSnapshot = ContentEditingSnapshot(pageIndex, position, anchor)
