/*
 * Decides whether redaction UI callbacks exist: createRedactionCoordinator wraps the given
 * RefreshContinuation in a RedactionUiCoordinator when both flags are true, and otherwise returns
 * null, which callers must handle.
 */
package com.pspdfkit.internal.ui.redaction

import com.pspdfkit.internal.ui.RefreshContinuation

internal class RedactionFeatureGate(private val isRedactionUiEnabled: Boolean, private val hasRedactionLicenseFeature: Boolean) {
    fun createRedactionCoordinator(pdfActivityUserInterfaceCoordinator: RefreshContinuation): RedactionUiCallbacks? {
        // Redaction UI is only available when it is enabled and licensed.
        return if (isRedactionUiEnabled && hasRedactionLicenseFeature) {
            RedactionUiCoordinator(pdfActivityUserInterfaceCoordinator)
        } else {
            null
        }
    }
}
