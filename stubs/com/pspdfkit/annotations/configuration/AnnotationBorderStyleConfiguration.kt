// Stands in for the SDK's border style configuration of a tool: the presets offered.
package com.pspdfkit.annotations.configuration

import com.pspdfkit.annotations.BorderStyle
import com.pspdfkit.ui.inspector.views.BorderStylePreset

interface AnnotationBorderStyleConfiguration : AnnotationConfiguration {
    fun getBorderStylePresets(): List<BorderStylePreset> = listOf(BorderStylePreset(BorderStyle.NONE), BorderStylePreset.SOLID, BorderStylePreset(BorderStyle.DASHED))
}
