// Stand-in for the SDK's user preferences, kept in the SDK's app preferences file.
package com.pspdfkit.preferences

import android.content.Context
import com.pspdfkit.internal.preferences.AppPreferences

class PSPDFKitPreferences private constructor(private val preferences: AppPreferences) {
    fun useStylusForAnnotating(): Boolean = preferences.getBoolean(USE_STYLUS, false)

    fun setUseStylusForAnnotating(useStylus: Boolean) {
        preferences.edit().putBoolean(USE_STYLUS, useStylus).apply()
    }

    /** Remembers the tool (and variant name) used last. */
    fun setLastAnnotationTool(tool: com.pspdfkit.ui.special_mode.controller.AnnotationTool, variant: com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant) {
        preferences.edit().putString(LAST_TOOL, tool.name).putString(LAST_TOOL_VARIANT, variant.name).apply()
    }

    /** Smart guides help drawing (on unless turned off). */
    fun isSmartGuidesEnabled(): Boolean = preferences.getBoolean(SMART_GUIDES, true)

    /** Measurement tools snap to the page's drawn lines (on unless turned off). */
    fun isMeasurementSnappingEnabled(): Boolean = preferences.getBoolean(MEASUREMENT_SNAPPING, true)

    /** Measurement tools snap to the points of the shape being drawn (on unless turned off). */
    fun isSnapToSelfEnabled(): Boolean = preferences.getBoolean(SNAP_TO_SELF, true)

    fun setSmartGuidesEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(SMART_GUIDES, enabled).apply()
    }

    fun setMeasurementSnappingEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(MEASUREMENT_SNAPPING, enabled).apply()
    }

    companion object {
        private const val MEASUREMENT_SNAPPING = "measurement_snapping_enabled"
        private const val SNAP_TO_SELF = "snap_to_self_enabled"
        private const val SMART_GUIDES = "smart_guides_enabled"
        private const val LAST_TOOL = "last_annotation_tool"
        private const val LAST_TOOL_VARIANT = "last_annotation_tool_variant"
        private const val USE_STYLUS = "use_stylus_for_annotating"

        @JvmStatic
        fun get(context: Context): PSPDFKitPreferences =
            PSPDFKitPreferences(AppPreferences(context.applicationContext, "pspdfkit_preferences"))
    }
}
