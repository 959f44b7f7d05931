/*
 * Wires the two floating create-text-block buttons to the content-editing handler and keeps their
 * visibility in step with the shown pages. Construction binds the clicks, then registers a
 * content-editing mode listener and registers the controller as a document listener on the
 * fragment. The document view may not exist yet, so mode listener registration is retried in
 * onDocumentLoaded and guarded so it happens once. Entering content editing refreshes the second
 * button's visibility and shows the container, and exiting hides it. A page change shows the
 * second button only when the page has a sibling. dispose removes the listeners.
 */
package com.pspdfkit.internal.ui.contentediting

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PSPDFKitViews
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.controller.ContentEditingController
import com.pspdfkit.ui.special_mode.manager.ContentEditingManager

/**
 * Controller that handles setup and visibility of secondary create text block buttons.
 */
internal class ContentEditingButtonsController(
  private val fragment: PdfFragment,
  private val views: PSPDFKitViews,
  private val configuration: PdfConfiguration,
) : DocumentListener {

  /**
   * Non-null once the mode listener is registered. It guards against registering twice and is the
   * instance dispose removes.
   */
  private var buttonsListener: ContentEditingManager.OnContentEditingModeChangeListener? = null

  init {
    setupButtons()
    registerContentEditingListener()
    registerDocumentListener()
  }

  /**
   * The container is the parent of the second page button, so hiding it also hides everything else
   * that view holds.
   */
  private fun getButtonContainer(): View? = secondPageCreateTextBlockButton?.parent as? View

  private fun registerContentEditingListener() {
    if (buttonsListener != null) return // If we have already registered the listener, do nothing.

    // Returns without setting buttonsListener when the document view is missing, which leaves
    // onDocumentLoaded free to retry.
    val documentView = getDocumentView() ?: return
    val buttonVisibilityListener = object : ContentEditingManager.OnContentEditingModeChangeListener {
      override fun onEnterContentEditingMode(controller: ContentEditingController) {
        refreshButtonVisibility()
        views.createTextBlockButtonsContainer?.visibility = View.VISIBLE
      }

      override fun onExitContentEditingMode(controller: ContentEditingController) {
        // INVISIBLE keeps the container's layout space, unlike the GONE used in setButtonsVisible.
        views.createTextBlockButtonsContainer?.visibility = View.INVISIBLE
      }
    }

    documentView.contentEditingManager.addOnContentEditingModeChangeListener(buttonVisibilityListener)
    buttonsListener = buttonVisibilityListener
  }

  private fun registerDocumentListener() {
    fragment.addDocumentListener(this)
  }

  private fun refreshButtonVisibility() {
    val documentView = getDocumentView()
    documentView ?: return
    val visiblePages = documentView.visiblePages
    visiblePages ?: return
    // Two or more visible pages show the second button, and a single visible page hides it.
    setButtonsVisible(visiblePages.size > 1)
  }

  fun dispose() {
    fragment.removeDocumentListener(this)
    // The mode listener is removed only if one was registered and the document view can still be
    // reached.
    buttonsListener?.let { buttonsListener ->
      getDocumentView()?.contentEditingManager?.removeOnContentEditingModeChangeListener(buttonsListener)
    }
  }

  override fun onDocumentLoaded(document: PdfDocument) {
    registerContentEditingListener()
  }

  override fun onPageChanged(document: PdfDocument, pageIndex: Int) {
    // A sibling index of 0 or more shows the second button, and a negative index hides it.
    setButtonsVisible(fragment.getSiblingPageIndex(pageIndex) >= 0)
  }

  private fun setupButtons() {
    // The main page button adds a text block to the first visible page.
    bindPageButton(mainPageCreateTextBlockButton) { it.first() }

    // The second page button adds a text block to the last visible page.
    bindPageButton(secondPageCreateTextBlockButton) { it.last() }
  }

  private val mainPageCreateTextBlockButton: FloatingActionButton?
    get() = views.mainPageCreateTextBlockButton
  private val secondPageCreateTextBlockButton: FloatingActionButton?
    get() = views.secondPageCreateTextBlockButton

  private fun getDocumentView() = fragment.internal.viewCoordinator.getDocumentView()

  private fun bindPageButton(button: FloatingActionButton?, choosePageIndex: (List<Int>) -> Int) {
    button?.setOnClickListener { _ ->
      this.handlePageButtonClick(choosePageIndex, button)
    }
  }

  /**
   * Returns without action when no pages are visible or the chosen index is negative. For example,
   * with visible pages [4, 5] the main button selects page 4 and the second button selects page 5.
   */
  private fun handlePageButtonClick(choosePageIndex: (List<Int>) -> Int, button: View) {
    val documentView = getDocumentView()
    val visiblePages = documentView?.visiblePages

    if (visiblePages.isNullOrEmpty()) {
      return
    }
    val pageIndex = choosePageIndex(visiblePages)
    if (pageIndex < 0) {
      return
    }

    // The document view is fetched again here, so a view that has gone since the first lookup
    // makes this a no-op.
    getDocumentView()?.contentEditingHandler?.onPageSelected(pageIndex)
  }

  // Shows the second page button only when a second page is visible, and moves the main button to match.
  private fun setButtonsVisible(visible: Boolean) {
    // Without a second button, nothing changes, including the main button's gravity.
    if (secondPageCreateTextBlockButton == null) return

    getButtonContainer()?.visibility = if (visible) View.VISIBLE else View.GONE
    mainPageCreateTextBlockButton?.let { mainPageButton ->
      val params = mainPageButton.layoutParams as? FrameLayout.LayoutParams
      params?.let {
        // The main button sits at START while the second button is shown and at END otherwise. Its
        // layout params are reassigned so the change is applied.
        it.gravity = if (visible) Gravity.START else Gravity.END
        mainPageButton.layoutParams = it
      }
    }
  }

  /**
   * Static forwarder with the same arguments, so callers can trigger a button tap without an
   * instance method reference.
   */
  companion object {
    /** A page button's tap, as the merged click listener (IndexedClickListener case 5) makes it. */
    @JvmStatic
    fun onButtonClick(controller: ContentEditingButtonsController, choosePageIndex: (List<Int>) -> Int, button: View) =
      controller.handlePageButtonClick(choosePageIndex, button)
  }
}
