// Stand-in for a shrunk signature-dialog composable file of the PDF SDK (composables.c_2): i takes the dialog's
// state, its listener, an int state and the context; it is not in this build.
package com.pspdfkit.internal.ui.dialog.signatures.composables

object c_2 {
    @JvmStatic
    fun i(
        state: com.pspdfkit.internal.ui.dialog.signatures.c_2, listener: com.pspdfkit.internal.ui.dialog.signatures.l.b_2,
        index: Z.Y_2, context: android.content.Context,
    ): Any? = throw UnsupportedOperationException("composables.c_2.i is not in this build")
}
