package com.pspdfkit.internal.utilities

import android.view.View

/**
 * Helper function to set view visibility.
 */
internal fun View.setVisible(isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
