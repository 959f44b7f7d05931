// Stand-in for the SDK's user preferences, kept in the SDK's app preferences file.
package com.pspdfkit.preferences

import android.content.Context
import com.pspdfkit.internal.preferences.AppPreferences

class PSPDFKitPreferences private constructor(private val preferences: AppPreferences) {
    fun useStylusForAnnotating(): Boolean = preferences.getBoolean(USE_STYLUS, false)

    fun setUseStylusForAnnotating(useStylus: Boolean) {
        preferences.edit().putBoolean(USE_STYLUS, useStylus).apply()
    }

    companion object {
        private const val USE_STYLUS = "use_stylus_for_annotating"

        @JvmStatic
        fun get(context: Context): PSPDFKitPreferences =
            PSPDFKitPreferences(AppPreferences(context.applicationContext, "pspdfkit_preferences"))
    }
}
