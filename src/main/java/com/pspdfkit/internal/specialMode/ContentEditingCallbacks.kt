package com.pspdfkit.internal.specialMode

import com.pspdfkit.internal.contentediting.models.ContentStyleInfo
import com.pspdfkit.internal.contentediting.models.TextBlockStyleInfo
import com.pspdfkit.ui.special_mode.controller.ContentEditingController
import com.pspdfkit.ui.special_mode.manager.ContentEditingManager
import java.util.UUID

/** Extra callbacks that can be used by the managers to work with Content Editing mode. */
internal interface ContentEditingCallbacks : ContentEditingManager {
    /**
     * Attaches a controller to this manager.
     *
     * @param controller [ContentEditingController] that is controlling the current session.
     */
    fun attachController(controller: ContentEditingController)

    /**
     * Detaches a controller from this manager.
     *
     * @param controller [ContentEditingController] that is controlling the current session.
     */
    fun detachController(controller: ContentEditingController)

    /** Starts editing the content block with the given identifier. */
    fun startEditing(contentId: UUID)

    /** Commits the content editor session started for the given identifier. */
    fun commitEditing(contentId: UUID)

    /** Cancels editing the content block with the given identifier. */
    fun cancelEditing(contentId: UUID)

    /** Update the style of the selected range. */
    fun updateSelection(contentId: UUID, selStart: Int, selEnd: Int, styleInfo: ContentStyleInfo, styleWasChanged: Boolean)

    /** Update the style of the current block. */
    fun updateTextBlockStyle(contentId: UUID, textBlockStyleInfo: TextBlockStyleInfo)
}
