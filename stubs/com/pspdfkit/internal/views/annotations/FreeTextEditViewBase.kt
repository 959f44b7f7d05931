// Stand-in for the SDK's base of the free text annotation editors: a view group laid over the page at the
// annotation's box (its overlay layout params), holding the edit text of the annotation's contents; the
// subclass measures and places the edit text inside the rect it works out from the annotation.
package com.pspdfkit.internal.views.annotations

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.ViewGroup
import android.widget.EditText
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.utilities.KeyboardUtils
import com.pspdfkit.ui.overlay.OverlayLayoutParams

internal abstract class FreeTextEditViewBase(
    context: Context,
    protected val document: PdfDocument,
    protected val configuration: PdfConfiguration,
    protected val annotationConfigurationRegistry: AnnotationConfigurationRegistry
) : ViewGroup(context) {

    /** The annotation being edited, null while the editor is recycled. */
    val annotation: FreeTextAnnotation?
        get() = currentAnnotation

    private var currentAnnotation: FreeTextAnnotation? = null

    /** Where the edit text goes, in this view's coordinates (before the annotation's rotation). */
    protected val editTextRect = RectF()

    protected val editTextView = EditText(context)

    /** Page points to view pixels, from the last transformation. */
    protected var pdfToViewScale = 1f
        private set

    private val pdfToViewTransformation = Matrix()

    init {
        layoutParams = OverlayLayoutParams(RectF(), OverlayLayoutParams.SizingMode.LAYOUT)
        addView(editTextView)
    }

    /** Children without layout params lie over the same page box as the editor. */
    override fun generateDefaultLayoutParams(): LayoutParams =
        OverlayLayoutParams(RectF(), OverlayLayoutParams.SizingMode.LAYOUT)

    /** Places the editor at the annotation's box with the page's transformation and lays the edit text out again. */
    open fun updateTransform(pdfToViewTransformation: Matrix, currentZoomScale: Float) {
        this.pdfToViewTransformation.set(pdfToViewTransformation)
        pdfToViewScale = pdfToViewTransformation.mapRadius(1f)
        val pageRect = (layoutParams as OverlayLayoutParams).pageRect
        annotation?.let { pageRect.pageRect.set(it.boundingBox) }
        pageRect.updatePageRect(pdfToViewTransformation)
        annotation?.let { updateEditTextRect(it) }
        requestLayout()
    }

    /** The editor is shown: the edit text takes the focus and the keyboard. */
    open fun onAttach() {
        editTextView.requestFocus()
        KeyboardUtils.showKeyboard(editTextView)
    }

    /** The editor is taken away: the keyboard goes. */
    open fun onDetach() {
        editTextView.clearFocus()
        KeyboardUtils.hideKeyboard(editTextView)
    }

    /** Drops the annotation so the editor can be used for another. */
    open fun recycle() {
        currentAnnotation = null
        editTextView.setText("")
    }

    open fun setAnnotation(annotation: FreeTextAnnotation) {
        currentAnnotation = annotation
        editTextView.setText(annotation.contents)
        (layoutParams as OverlayLayoutParams).pageRect.pageRect.set(annotation.boundingBox)
        updateEditTextRect(annotation)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenRect = (layoutParams as OverlayLayoutParams).pageRect.screenRect
        setMeasuredDimension(
            resolveSize(Math.ceil(screenRect.width().toDouble()).toInt(), widthMeasureSpec),
            resolveSize(Math.ceil(screenRect.height().toDouble()).toInt(), heightMeasureSpec)
        )
        measureEditText()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutEditText()
    }

    protected abstract fun layoutEditText()

    protected abstract fun measureEditText()

    /** Works out [editTextRect] for the annotation at the current scale. */
    protected abstract fun updateEditTextRect(annotation: FreeTextAnnotation)
}
