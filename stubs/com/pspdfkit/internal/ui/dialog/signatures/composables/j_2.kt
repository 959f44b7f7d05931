// Stand-in for a shrunk signature-dialog list builder of the PDF SDK (composables.j_2): c adds the items with
// their state map and click callback to a lazy list; it is not in this build.
package com.pspdfkit.internal.ui.dialog.signatures.composables

object j_2 {
    @JvmStatic
    fun c(items: List<Any?>, states: j0.p_2, onItem: (Any?) -> Any?, scope: androidx.compose.foundation.lazy.LazyListScope): Any? =
        throw UnsupportedOperationException("composables.j_2.c is not in this build")
}
