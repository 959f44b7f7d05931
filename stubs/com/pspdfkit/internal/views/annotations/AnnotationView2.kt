// Stands in for the SDK's editable annotation view over a page: an edit text placed at its page box by the
// page-to-view matrix; a view that watches its own text is told of its text changes.
package com.pspdfkit.internal.views.annotations

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.text.TextWatcher
import android.widget.EditText

abstract class AnnotationView2(context: Context) : EditText(context) {
    abstract val boundingBox: RectF

    /** The view's box on screen, as the matrix last placed it. */
    val viewRect = RectF()

    init {
        if (this is TextWatcher) addTextChangedListener(this)
    }

    open fun updateMatrix(pdfToViewMatrix: Matrix, currentZoomScale: Float) {
        pdfToViewMatrix.mapRect(viewRect, boundingBox)
    }

    open fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }
}
