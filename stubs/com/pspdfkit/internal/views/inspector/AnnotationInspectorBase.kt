// Stands in for the SDK's base of the annotation creation inspector: the creation controller's context, tool
// configurations and style preferences, and the picker view for each kind of configuration (null without one).
package com.pspdfkit.internal.views.inspector

import android.content.Context
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.configuration.AnnotationAlphaConfiguration
import com.pspdfkit.annotations.configuration.AnnotationBorderStyleConfiguration
import com.pspdfkit.annotations.configuration.AnnotationColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.configuration.AnnotationFillColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationFontConfiguration
import com.pspdfkit.annotations.configuration.AnnotationLineEndsConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOutlineColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOverlayTextConfiguration
import com.pspdfkit.annotations.configuration.AnnotationTextSizeConfiguration
import com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.PropertyInspectorView
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView
import com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener
import com.pspdfkit.ui.inspector.views.PickerRow
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView
import com.pspdfkit.ui.inspector.views.TextInputInspectorView
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import kotlin.math.roundToInt

/**
 * Builds inspector views from annotation configuration objects. Each createView returns null when
 * its configuration is null, and otherwise builds a picker from that configuration's available
 * values and the given listener. Context, configurations and preferences are read from the
 * controller on every access, so the fragment must be attached before context is read. The current
 * value, showValue and isLineStart arguments reach no view built here.
 */
abstract class AnnotationInspectorBase(open val controller: AnnotationCreationController) {
    protected val context: Context get() = controller.fragment.requireContext()
    protected val configurations: AnnotationConfigurationRegistry get() = controller.fragment.annotationConfiguration
    val preferences: AnnotationPreferencesManager get() = controller.annotationPreferences

    /** Four steps from min to max. */
    private fun steps(min: Float, max: Float): List<Int> = (0..3).map { (min + (max - min) * it / 3).roundToInt() }.distinct()

    private fun colors(label: String, colors: List<Int>, listener: ColorPickerInspectorView.ColorPickerListener) =
        ColorPickerInspectorView(context, label, colors, listener)

    /**
     * Unlike the other builders, this one never returns null: the row offers only the current
     * configuration, which may itself be null.
     */
    protected fun createView(current: MeasurementValueConfiguration?, listener: MeasurementValueConfigurationPickerListener): PropertyInspectorView =
        object : PickerRow<MeasurementValueConfiguration?>(context, "Scale", listOf(current)) {
            override fun pick(value: MeasurementValueConfiguration?) = listener.onConfigurationPicked(value)
        }

    protected fun createView(configuration: AnnotationFontConfiguration?, value: Font, listener: FontPickerInspectorView.FontPickerListener): PropertyInspectorView? =
        configuration?.let {
            object : PickerRow<Font>(context, "Font", it.getAvailableFonts()) {
                override fun describe(font: Font) = font.name
                override fun pick(font: Font) = listener.onFontSelected(font)
            }
        }

    protected fun createView(configuration: AnnotationOverlayTextConfiguration?, value: String, listener: TextInputInspectorView.TextInputListener): PropertyInspectorView? =
        configuration?.let { TextInputInspectorView(context, "Overlay text", value, listener) }

    protected fun createView(configuration: AnnotationOverlayTextConfiguration?, value: Boolean, listener: TogglePickerInspectorView.TogglePickerListener): PropertyInspectorView? =
        configuration?.let { TogglePickerInspectorView(context, "Repeat overlay text", value, listener) }

    protected fun createView(configuration: AnnotationColorConfiguration?, value: Int, showValue: Boolean, listener: ColorPickerInspectorView.ColorPickerListener): PropertyInspectorView? =
        configuration?.let { colors("Color", it.getAvailableColors(), listener) }

    protected fun createView(configuration: AnnotationColorConfiguration?, value: Int, listener: ColorPickerInspectorView.ColorPickerListener): PropertyInspectorView? =
        configuration?.let { colors("Color", it.getAvailableColors(), listener) }

    protected fun createView(configuration: AnnotationFillColorConfiguration?, value: Int, listener: ColorPickerInspectorView.ColorPickerListener): PropertyInspectorView? =
        configuration?.let { colors("Fill color", it.getAvailableFillColors(), listener) }

    protected fun createView(configuration: AnnotationOutlineColorConfiguration?, value: Int, listener: ColorPickerInspectorView.ColorPickerListener): PropertyInspectorView? =
        configuration?.let { colors("Outline color", it.getAvailableOutlineColors(), listener) }

    protected fun createLineEndsFillColorPicker(configuration: AnnotationFillColorConfiguration?, value: Int, listener: ColorPickerInspectorView.ColorPickerListener): PropertyInspectorView? =
        configuration?.let { colors("Line ends fill color", it.getAvailableFillColors(), listener) }

    /**
     * Slider steps are four evenly spaced points from min to max, rounded to whole numbers with
     * duplicates dropped: thickness 1 to 10 gives 1, 4, 7, 10, while a range of 0 to 1 rounds to
     * 0, 0, 1, 1 and collapses to 0, 1.
     */
    protected fun createView(configuration: AnnotationThicknessConfiguration?, value: Float, listener: SliderPickerInspectorView.SliderPickerListener): PropertyInspectorView? =
        configuration?.let { SliderPickerInspectorView(context, "Thickness", steps(it.getMinThickness(), it.getMaxThickness()), listener) }

    protected fun createView(configuration: AnnotationTextSizeConfiguration?, value: Float, listener: SliderPickerInspectorView.SliderPickerListener): PropertyInspectorView? =
        configuration?.let { SliderPickerInspectorView(context, "Text size", steps(it.getMinTextSize(), it.getMaxTextSize()), listener) }

    /** Opacity in percent. */
    protected fun createView(configuration: AnnotationAlphaConfiguration?, value: Float, listener: SliderPickerInspectorView.SliderPickerListener): PropertyInspectorView? =
        configuration?.let { SliderPickerInspectorView(context, "Opacity", steps(it.getMinAlpha() * 100, it.getMaxAlpha() * 100), listener) }

    protected fun createView(configuration: AnnotationBorderStyleConfiguration?, value: BorderStylePreset, listener: BorderStylePickerInspectorView.BorderStylePickerListener): PropertyInspectorView? =
        configuration?.let { BorderStylePickerInspectorView(context, "Border style", it.getBorderStylePresets(), listener) }

    protected fun createView(configuration: AnnotationLineEndsConfiguration?, value: LineEndType, headline: String, isLineStart: Boolean, listener: LineEndTypePickerInspectorView.LineEndTypePickerListener): PropertyInspectorView? =
        configuration?.let { LineEndTypePickerInspectorView(context, headline, it.getAvailableLineEnds(), listener) }
}
