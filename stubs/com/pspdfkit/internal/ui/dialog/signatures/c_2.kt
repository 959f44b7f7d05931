// Stand-in for a shrunk signature-dialog internal of the PDF SDK (signatures.c_2), handed to the dialog's
// composables; no member is called.
package com.pspdfkit.internal.ui.dialog.signatures

interface c_2
