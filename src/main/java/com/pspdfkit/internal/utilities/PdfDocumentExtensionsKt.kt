/*
 * Casts a PdfDocument to InternalDocument. Any other implementation throws ClassCastException.
 */
package com.pspdfkit.internal.utilities

import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.model.InternalDocument

internal fun PdfDocument.asInternalDocument(): InternalDocument {
    @Suppress("DEPRECATION")
    return this as InternalDocument
}
