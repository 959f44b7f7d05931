/*
 * Holds one LocalizationListener for the whole process. The setter replaces it. On first read with
 * nothing set, the synchronized getter lazily creates and keeps a DefaultLocalizationListener, so
 * the getter never returns null.
 */
package com.pspdfkit.internal.utilities

import com.pspdfkit.listeners.DefaultLocalizationListener
import com.pspdfkit.listeners.LocalizationListener

internal object LocalizationListenerHolder {
    private var listener: LocalizationListener? = null
    const val LIMIT: Int = 8

    fun setLocalizationListener(localizationListener: LocalizationListener) {
        listener = localizationListener
    }

    @Synchronized
    fun getLocalizationListener(): LocalizationListener {
        if (listener == null) {
            listener = DefaultLocalizationListener()
        }
        return listener!!
    }
}
