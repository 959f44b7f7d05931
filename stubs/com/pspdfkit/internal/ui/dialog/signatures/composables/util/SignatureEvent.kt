// Stands in for the SDK's signature list events: a signature picked, the selection changed or cleared.
package com.pspdfkit.internal.ui.dialog.signatures.composables.util

import com.pspdfkit.signatures.Signature

sealed class SignatureEvent {
    data class Selected(val signature: Signature) : SignatureEvent()

    data class SelectionChanged(val selectedSignatures: List<Signature>) : SignatureEvent()

    object SelectionCleared : SignatureEvent()
}
