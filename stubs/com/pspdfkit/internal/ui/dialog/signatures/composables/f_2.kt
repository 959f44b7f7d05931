// Stand-in for a shrunk signature-dialog composable of the PDF SDK (f_2): c takes the items, a
// callback, a modifier, a tag and a label; it is not in this build.
package com.pspdfkit.internal.ui.dialog.signatures.composables

object f_2 {
    @JvmStatic
    fun c(
        items: List<*>, callback: na.k<*, *>, modifier: l0.q_2?, tag: Int, label: String?, changed: Int, defaults: Int,
        composer: Z.n_2, changed1: Int,
    ): Any? = throw UnsupportedOperationException("f_2.c is not in this build")
}
