// Stand-in for a shrunk signature-dialog internal of the PDF SDK (signatures.l.b_2), handed to the dialog's
// composables; no member is called.
package com.pspdfkit.internal.ui.dialog.signatures.l

interface b_2
