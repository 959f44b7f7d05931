/*
 * Decides which popup toolbar is shown over a PDF fragment: a text-selection toolbar, a one-item
 * paste toolbar, or any toolbar passed to showToolbarAt. currentToolbar holds the toolbar last
 * shown, so showing a new one through showToolbarAt dismisses the old one first. As a drag
 * listener, the controller hides the text-selection toolbar while a selection handle is dragged
 * and shows it again when dragging stops. scheduleShowToolbar shows currentToolbar again after a
 * 150 ms delay, and hideToolbar cancels any pending delayed show before it dismisses the toolbar.
 */
package com.pspdfkit.internal.views.document

import android.graphics.PointF
import com.pspdfkit.R
import com.pspdfkit.internal.annotations.clipboard.CopyPasteManager
import com.pspdfkit.internal.annotations.clipboard.CopyPasteManagerProvider
import com.pspdfkit.internal.specialMode.handler.TextSelectionSpecialModeHandler
import com.pspdfkit.internal.utilities.threading.dispose
import com.pspdfkit.internal.views.page.handler.TextSelectionHandler
import com.pspdfkit.listeners.OnPreparePopupToolbarListener
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.PopupToolbar
import com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

internal class TextSelectionPopupController(
    private val pdfFragment: PdfFragment,
    private val copyPasteManagerProvider: CopyPasteManagerProvider,
) : TextSelectionHandler.DragListener {
    private var prepareListener: OnPreparePopupToolbarListener? = null
    private var currentToolbar: PopupToolbar? = null
    private var dragStatus: TextSelectionHandler.DragStatus = TextSelectionHandler.DragStatus.NO_DRAG
    private var showDelayDisposable: Disposable? = null
    private val pasteToolbar: PopupToolbar by lazy { buildPasteToolbar() }
    /**
     * This is null when the configuration disables the text-selection popup toolbar. The lazy
     * value is computed once, so the configuration is only read on first use.
     */
    private val textSelectionToolbar: PdfTextSelectionPopupToolbar? by lazy {
        createTextSelectionToolbar()
    }

    fun createToolbar(): PopupToolbar = PopupToolbar(pdfFragment)

    fun setPrepareListener(listener: OnPreparePopupToolbarListener?) {
        prepareListener = listener
    }

    fun hideToolbar() {
        showDelayDisposable.dispose()
        currentToolbar?.apply {
            dismiss()
            // Only the paste toolbar is cleared here. A text-selection toolbar stays in
            // currentToolbar, so a later scheduleShowToolbar call can show it again.
            if (this == pasteToolbar) {
                currentToolbar = null
            }
        }
    }

    // Shows the current toolbar again after a short delay.
    fun scheduleShowToolbar() {
        showDelayDisposable.dispose()
        // The earlier pending show is disposed first. If this is called again within the 150 ms
        // window, only the last call shows the toolbar.
        showDelayDisposable = Completable.fromAction { showSelectedTextToolbar() }
            .delay(POPUP_TOOLBAR_SHOW_DELAY_MS, TimeUnit.MILLISECONDS)
            .subscribe()
    }

    fun showTextSelectionToolbar(textSelectionSpecialModeHandler: TextSelectionSpecialModeHandler) {
        textSelectionToolbar?.apply {
            bindController(textSelectionSpecialModeHandler)
            prepareListener?.onPrepareTextSelectionPopupToolbar(this)
            currentToolbar?.dismiss()
            // During a drag, the toolbar is bound and passed to the prepare listener but not
            // shown. onDragStatusChanged shows it once the drag ends.
            if (dragStatus == TextSelectionHandler.DragStatus.NO_DRAG) {
                showForSelectedText()
                currentToolbar = this
            }
        }
    }

    fun dismissCurrentToolbar() {
        currentToolbar?.dismiss()
        currentToolbar = null
    }

    fun showPasteMenu(pageIndex: Int, x: Float, y: Float) {
        val copyPasteManager = copyPasteManagerProvider.getCopyPasteManager()
        // A paste toolbar needs both a manager and pasteable content. Without either, nothing
        // changes, not even currentToolbar.
        if (copyPasteManager != null && copyPasteManager.canPaste()) {
            if (pdfFragment.getConfiguration().isCopyPasteEnabled()) {
                // The listener is rebound on every call, so a click pastes at this call's page and
                // coordinates rather than at an earlier tap's.
                pasteToolbar.setOnPopupToolbarItemClickedListener(pasteListener(copyPasteManager, x, y, pageIndex))
                showToolbarAt(pasteToolbar, pageIndex, x, y)
            }
        }
    }

    fun showToolbarAt(toolbar: PopupToolbar, pageIndex: Int, x: Float, y: Float) {
        dismissCurrentToolbar()
        toolbar.show(pageIndex, x, y)
        currentToolbar = toolbar
    }

    private fun showSelectedTextToolbar() {
        val toolbar = currentToolbar
        if (toolbar != null) {
            // A text-selection toolbar is repositioned for the current selection, while any other
            // toolbar reappears through showAgain.
            if (toolbar is PdfTextSelectionPopupToolbar) {
                toolbar.showForSelectedText()
            } else {
                toolbar.showAgain()
            }
        }
    }

    private fun buildPasteToolbar(): PopupToolbar {
        val toolbar = createToolbar()
        toolbar.setMenuItems(
            listOf(
                PopupToolbarMenuItem(R.id.pspdf__text_selection_toolbar_item_paste_annotation, R.string.pspdf__paste)
            )
        )
        return toolbar
    }

    private fun createTextSelectionToolbar(): PdfTextSelectionPopupToolbar? {
        return if (!pdfFragment.getConfiguration().isTextSelectionPopupToolbarEnabled) {
            null
        } else {
            PdfTextSelectionPopupToolbar(pdfFragment)
        }
    }

    override fun onDragStatusChanged(status: TextSelectionHandler.DragStatus) {
        // Without a text-selection toolbar, drag changes are ignored and dragStatus stays NO_DRAG.
        val toolbar = textSelectionToolbar ?: return
        dragStatus = when (status) {
            TextSelectionHandler.DragStatus.DRAGGING_LEFT -> {
                toolbar.dismiss()
                TextSelectionHandler.DragStatus.DRAGGING_LEFT
            }
            TextSelectionHandler.DragStatus.DRAGGING_RIGHT -> {
                toolbar.dismiss()
                TextSelectionHandler.DragStatus.DRAGGING_RIGHT
            }
            else -> {
                // Any status other than the two drag directions ends the drag. The toolbar is
                // shown for the selection and becomes current, but the previous currentToolbar is
                // not dismissed first.
                toolbar.showForSelectedText()
                currentToolbar = toolbar
                TextSelectionHandler.DragStatus.NO_DRAG
            }
        }
    }

    private fun pasteListener(
        copyPasteManager: CopyPasteManager,
        x: Float,
        y: Float,
        pageIndex: Int,
    ): PopupToolbar.OnPopupToolbarItemClickedListener {
        return PopupToolbar.OnPopupToolbarItemClickedListener { item ->
            if (item.id == R.id.pspdf__text_selection_toolbar_item_paste_annotation) {
                // canPaste is checked again because the clipboard may have changed between showing
                // the menu and the click. The paste result is subscribed here with no callbacks.
                if (copyPasteManager.canPaste()) {
                    copyPasteManager.pasteAt(pageIndex, PointF(x, y))
                        .subscribe()
                }
                pasteToolbar.dismiss()
            }
            // The listener reports every click as handled, including clicks on ids other than the
            // paste item.
            true
        }
    }

    companion object {
        private const val POPUP_TOOLBAR_SHOW_DELAY_MS = 150L
    }
}
