/*
 * Builds the inspector views for an annotation creation tool and variant, and writes each edit the
 * user makes back to storage and to the creation controller. createInspectorViews first rejects
 * tools the inspector never serves. It then asks the inherited configurations lookup, one property
 * at a time, whether the tool and variant pair supports it, and seeds each supported view with the
 * creation controller's current value. Each view's listener routes to a companion apply function,
 * which saves the value in preferences under that tool and variant and then sets it on the
 * creation controller. supportsAnyProperty runs the same per-property support checks without
 * building any view.
 */
package com.pspdfkit.internal.views.inspector

import com.pspdfkit.R
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.configuration.AnnotationAlphaConfiguration
import com.pspdfkit.annotations.configuration.AnnotationBorderStyleConfiguration
import com.pspdfkit.annotations.configuration.AnnotationColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationFillColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationFontConfiguration
import com.pspdfkit.annotations.configuration.AnnotationLineEndsConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOutlineColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOverlayTextConfiguration
import com.pspdfkit.annotations.configuration.AnnotationPreviewConfiguration
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.AnnotationTextSizeConfiguration
import com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.internal.annotations.measurements.MeasurementConfigurationHolder
import com.pspdfkit.internal.annotations.shapes.helpers.isMeasurementTool
import com.pspdfkit.internal.ui.inspector.ShapeLayerInspectorView
import com.pspdfkit.internal.ui.inspector.ShapeStyleInspectorView
import com.pspdfkit.internal.utilities.AnnotationPropertySupport
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.PropertyInspectorView
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.EraserPreviewInspectorView
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import com.pspdfkit.ui.inspector.views.FreeTextAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.InkAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView
import com.pspdfkit.ui.inspector.views.RedactionAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.ShapeAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView
import com.pspdfkit.ui.inspector.views.TextInputInspectorView
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

/**
 * Inherits configurations, preferences, context and the createView overloads from
 * AnnotationInspectorBase, and passes the creation controller up to it as well.
 */
internal class AnnotationPropertyInspectorController(
    // Delegate controller for all annotation property state.
    override val controller: AnnotationCreationController
) : AnnotationInspectorBase(controller) {

    /**
     * Acts as the gate that both public methods check before anything else. With it, signature and
     * note tools get no inspector at all, whatever their configurations say.
     */
    private fun supportsInspector(type: AnnotationTool): Boolean {
        return type != AnnotationTool.SIGNATURE && type != AnnotationTool.NOTE
    }

    /**
     * Returns true if the inspector supports any property configuration for the current
     * active tool and preset.
     *
     * @param annotationTool Current active annotation type.
     * @param annotationToolVariant Current active annotation tool preset.
     * @return True if there are properties to be configured, false otherwise.
     */
    fun supportsAnyProperty(annotationTool: AnnotationTool, annotationToolVariant: AnnotationToolVariant): Boolean {
        // Excluded tools report false here, so callers see the same answer that
        // createInspectorViews gives with its empty list.
        if (!supportsInspector(annotationTool)) {
            return false
        }

        // Scans every AnnotationProperty constant and stops at the first one that passes both
        // checks. In the worst case it makes one configuration query per constant.
        for (property in AnnotationProperty.values()) {
            // Properties rejected by AnnotationPropertySupport are never looked up in
            // configurations, even when a configuration exists for them.
            if (AnnotationPropertySupport.isSupportedProperty(property)) {
                if (configurations.isAnnotationPropertySupported(annotationTool, annotationToolVariant, property)) {
                    return true
                }
            }
        }
        // Reached only when no property passes both checks, including the case where the tool has
        // no configurations at all.
        return false
    }

    /**
     * Creates inspector views for a specific annotation type and preset pair.
     *
     * @param annotationTool Current active annotation type.
     * @param annotationToolVariant Current active annotation tool preset.
     */
    fun createInspectorViews(annotationTool: AnnotationTool, annotationToolVariant: AnnotationToolVariant): List<PropertyInspectorView> {
        // Returns a fresh empty list, so callers can test isEmpty instead of checking for null.
        if (!supportsInspector(annotationTool)) {
            return emptyList()
        }

        // Create inspector views.
        val result = mutableListOf<PropertyInspectorView>()
        // Records whether the color view with the text-size flag made it into the list. The
        // single-view replacement further down depends on this flag.
        var colorViewAdded = false

        // Measurement tools get their style inspector view first.
        if (isMeasurementTool(annotationTool)) {
            // Added before the preview on purpose, so the style view is always the first entry for
            // measurement tools.
            result.add(ShapeStyleInspectorView(context))
        }

        // Add a preview if it is enabled for the tool.
        val previewConfiguration = configurations.get(annotationTool, annotationToolVariant, AnnotationPreviewConfiguration::class.java)
        // Only the shape preview branch uses this. It is computed once, before the tool switch.
        val annotationType = annotationTool.toAnnotationType()
        // A tool with no preview configuration gets no preview, the same as one whose preview is
        // disabled.
        if (previewConfiguration != null && previewConfiguration.isPreviewEnabled) {
            // Tools not listed in this switch fall into the empty else branch and get no preview
            // even when their preview is enabled.
            when (annotationTool) {
                AnnotationTool.FREETEXT ->
                    result.add(FreeTextAnnotationPreviewInspectorView(context, controller))
                AnnotationTool.INK, AnnotationTool.MAGIC_INK ->
                    result.add(InkAnnotationPreviewInspectorView(context, controller))
                // The five shape tools share one preview class, which tells them apart through
                // annotationType.
                AnnotationTool.LINE, AnnotationTool.SQUARE,
                AnnotationTool.CIRCLE, AnnotationTool.POLYGON,
                AnnotationTool.POLYLINE ->
                    result.add(ShapeAnnotationPreviewInspectorView(context, annotationType, controller))
                AnnotationTool.REDACTION ->
                    result.add(RedactionAnnotationPreviewInspectorView(context, controller))
                // Unlike the other previews, the eraser preview is built from the thickness
                // configuration rather than from the controller's values alone.
                AnnotationTool.ERASER -> {
                    val thicknessConfiguration = configurations.get(annotationTool, annotationToolVariant, AnnotationThicknessConfiguration::class.java)
                    // With preview enabled but no thickness configuration, the eraser simply gets
                    // no preview. No fallback view is added.
                    if (thicknessConfiguration != null) {
                        result.add(EraserPreviewInspectorView(context, controller, thicknessConfiguration))
                    }
                }
                else -> {}
            }
        }

        // Add a view displaying the currently active measurement scale.
        if (configurations.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.SCALE)) {
            // The scale view shows the current global measurement configuration, not a value
            // stored per tool.
            val scaleConfiguration = MeasurementConfigurationHolder.getCurrentConfiguration()
            // The listener passes the picked value on. A null value later becomes the default
            // measurement configuration in applyMeasurementConfiguration.
            result.addIfNotNull(createView(scaleConfiguration) { value ->
                applyMeasurementConfiguration(this, value)
            })
        }

        // If the shape supports measurements, we show the shape layer inspector.
        if (isMeasurementTool(annotationTool)) {
            // For measurement tools this view goes in after the preview and the scale view, so it
            // sits between them and the font view.
            result.add(ShapeLayerInspectorView(context))
        }

        val font = controller.font
        // Each create helper returns null when the property is unsupported, and addIfNotNull drops
        // that null. From here down, list order follows call order.
        result.addIfNotNull(createFontView(annotationTool, annotationToolVariant, font) { selectedFont ->
            applyFont(this, annotationTool, annotationToolVariant, selectedFont)
        })

        val overlayText = controller.overlayText
        result.addIfNotNull(createOverlayTextView(annotationTool, annotationToolVariant, overlayText) { inspectorView, editedText ->
            applyOverlayText(this, annotationTool, annotationToolVariant, inspectorView, editedText)
        })

        val repeatOverlayText = controller.repeatOverlayText
        result.addIfNotNull(createRepeatOverlayTextView(annotationTool, annotationToolVariant, repeatOverlayText) { inspectorView, value ->
            applyRepeatOverlayText(this, annotationTool, annotationToolVariant, inspectorView, value)
        })

        val preset = controller.color
        // The text-size variant of the color view. It is the only view whose creation is tracked,
        // through colorViewAdded.
        val colorViewWithTextSize = createColorViewWithTextSize(annotationTool, annotationToolVariant, preset) { inspectorView, color ->
            applyColorPicked(this, annotationTool, annotationToolVariant, inspectorView, color)
        }
        // Only this view sets the flag. The outline and fill color views below leave it false.
        if (colorViewWithTextSize != null) {
            colorViewAdded = true
            result.add(colorViewWithTextSize)
        }

        val outlineColor = controller.outlineColor
        // Outline color is stored and applied on its own, separate from the main color and the
        // fill color.
        result.addIfNotNull(createOutlineColorView(annotationTool, annotationToolVariant, outlineColor) { inspectorView, value ->
            applyOutlineColor(this, annotationTool, annotationToolVariant, inspectorView, value)
        })

        val fillColor = controller.fillColor
        // Writes to the same fill color that the line-ends fill picker below edits, through the
        // same preferences and controller setters.
        result.addIfNotNull(createFillColorView(annotationTool, annotationToolVariant, fillColor) { inspectorView, color ->
            applyFillColor(this, annotationTool, annotationToolVariant, inspectorView, color)
        })

        val thickness = controller.thickness
        // The slider reports an Int. applyThickness converts it to Float before storing it.
        result.addIfNotNull(createThicknessView(annotationTool, annotationToolVariant, thickness) { inspectorView, value ->
            applyThickness(this, annotationTool, annotationToolVariant, inspectorView, value)
        })

        val textSize = controller.textSize
        result.addIfNotNull(createTextSizeView(annotationTool, annotationToolVariant, textSize) { inspectorView, value ->
            applyTextSize(this, annotationTool, annotationToolVariant, inspectorView, value)
        })

        val borderPreset = controller.borderStylePreset
        // Border style works with whole presets, not separate dash and width values.
        result.addIfNotNull(createBorderStyleView(annotationTool, annotationToolVariant, borderPreset) { inspectorView, value ->
            applyBorderStylePreset(this, annotationTool, annotationToolVariant, inspectorView, value)
        })

        // Line end pickers; tools are matched by their position in AnnotationTool.
        when (annotationTool.ordinal) {
            // Tool ordinal 6 gets a single picker. It is built with isLineStart false and
            // flipValuePosition true, so its headline reads line end, yet it shows and edits the
            // first element of lineEnds (see applyLineEnds).
            6 -> {
                val startValue = controller.lineEnds.first
                result.addIfNotNull(createLineEndsView(annotationTool, annotationToolVariant, startValue, false, true))
            }
            // These four ordinals get a start picker, an end picker and a fill color picker for
            // the line ends. Because the match is by ordinal, reordering AnnotationTool changes
            // which tools land here.
            11, 15, 16, 17 -> {
                val startValue = controller.lineEnds.first
                // The start picker has isLineStart true and no flip, so its edits replace
                // lineEnds.first.
                result.addIfNotNull(createLineEndsView(annotationTool, annotationToolVariant, startValue, true, false))

                val endValue = controller.lineEnds.second
                // The end picker has isLineStart false and no flip, so its edits replace
                // lineEnds.second.
                result.addIfNotNull(createLineEndsView(annotationTool, annotationToolVariant, endValue, false, false))

                // Reads the same fillColor that createFillColorView used. Both pickers can appear
                // together if both properties are supported.
                val fillColorValue = controller.fillColor
                result.addIfNotNull(createLineEndsFillColorView(annotationTool, annotationToolVariant, fillColorValue) { inspectorView, value ->
                    applyFillColorValue(this, annotationTool, annotationToolVariant, inspectorView, value)
                })
            }
            else -> {}
        }

        // This runs before the alpha view is added, so alpha never counts. Example: the color view
        // alone, plus an alpha view, still triggers the swap, giving [plain color, alpha].
        if (colorViewAdded && result.size == 1) {
            val mainColor = controller.color
            // The plain color view uses the configuration without the text-size flag. Both of its
            // paths end in applyColor, just like the original.
            val colorView = createColorView(annotationTool, annotationToolVariant, mainColor) { inspectorView, value ->
                applyColorFromPicker(this, annotationTool, annotationToolVariant, inspectorView, value)
            }

            // When the color picker is the only view, replace it with the plain color picker.
            if (colorView != null) {
                // Clearing empties the list, which held only the color view. If createColorView
                // returns null, the original view stays in place.
                result.clear()
                result.add(colorView)
            }
        }

        // Alpha always comes last, because it is added after the single-view replacement.
        result.addIfNotNull(createAlphaView(annotationTool, annotationToolVariant, controller.alpha) { inspectorView, progress ->
            applyAlpha(this, annotationTool, annotationToolVariant, inspectorView, progress)
        })

        // The list is mutable, but callers receive it typed as a read-only List.
        return result
    }

    /**
     * Checks the LINE_ENDS_FILL_COLOR property but reads AnnotationFillColorConfiguration. Unlike
     * the other helpers, it builds the view through the base's createLineEndsFillColorPicker.
     */
    private fun createLineEndsFillColorView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Int,
        listener: ColorPickerInspectorView.ColorPickerListener
    ): PropertyInspectorView? {
        // Each create helper follows the same shape. If the property is unsupported it returns
        // null before looking anything up, and otherwise it fetches the typed configuration and
        // builds the view.
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.LINE_ENDS_FILL_COLOR)) {
            return null
        }
        // The lookup result may be null. Passing it on to the builder happens without a null
        // check.
        val fillColorConfiguration = configurations.get(type, variant, AnnotationFillColorConfiguration::class.java)
        return createLineEndsFillColorPicker(fillColorConfiguration, value, listener)
    }

    private fun createOutlineColorView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Int,
        listener: ColorPickerInspectorView.ColorPickerListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.OUTLINE_COLOR)) {
            return null
        }
        val outlineColorConfiguration = configurations.get(type, variant, AnnotationOutlineColorConfiguration::class.java)
        return createView(outlineColorConfiguration, value, listener)
    }

    private fun createColorViewWithTextSize(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Int,
        listener: ColorPickerInspectorView.ColorPickerListener
    ): PropertyInspectorView? {
        // Uses the same COLOR support check as createColorView. Only the extra flag separates
        // these two helpers.
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.COLOR)) {
            return null
        }
        val colorConfiguration = configurations.get(type, variant, AnnotationColorConfiguration::class.java)
        // The flag passed to the view is whether TEXT_SIZE is supported for this tool and variant.
        // It does not depend on any alpha or opacity property.
        val shouldDisplayOpacityValue = configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.TEXT_SIZE)
        return createView(colorConfiguration, value, shouldDisplayOpacityValue, listener)
    }

    private fun createFillColorView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Int,
        listener: ColorPickerInspectorView.ColorPickerListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.FILL_COLOR)) {
            return null
        }
        val fillColorConfiguration = configurations.get(type, variant, AnnotationFillColorConfiguration::class.java)
        return createView(fillColorConfiguration, value, listener)
    }

    private fun createThicknessView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Float,
        listener: SliderPickerInspectorView.SliderPickerListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.THICKNESS)) {
            return null
        }
        // Unlike the eraser preview, a missing thickness configuration here is still passed on to
        // createView.
        val thicknessConfiguration = configurations.get(type, variant, AnnotationThicknessConfiguration::class.java)
        return createView(thicknessConfiguration, value, listener)
    }

    private fun createTextSizeView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Float,
        listener: SliderPickerInspectorView.SliderPickerListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.TEXT_SIZE)) {
            return null
        }
        // The text size value was already converted to Float by the caller's controller read. This
        // helper only picks the configuration.
        val textSizeCconfiguration = configurations.get(type, variant, AnnotationTextSizeConfiguration::class.java)
        return createView(textSizeCconfiguration, value, listener)
    }

    private fun createBorderStyleView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: BorderStylePreset,
        listener: BorderStylePickerInspectorView.BorderStylePickerListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.BORDER_STYLE)) {
            return null
        }
        val borderStyleConfiguration = configurations.get(type, variant, AnnotationBorderStyleConfiguration::class.java)
        return createView(borderStyleConfiguration, value, listener)
    }

    private fun createColorView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Int,
        listener: ColorPickerInspectorView.ColorPickerListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.COLOR)) {
            return null
        }
        val colorConfiguration = configurations.get(type, variant, AnnotationColorConfiguration::class.java)
        return createView(colorConfiguration, value, listener)
    }

    /**
     * Saves the color before applying it, and both color listeners end up here. This keeps the
     * stored color and the controller's color the same.
     */
    private fun applyColor(type: AnnotationTool, variant: AnnotationToolVariant, value: Int) {
        preferences.setColor(type, variant, value)
        controller.setColor(value)
    }

    /**
     * isLineStart chooses the headline and is passed on to createView. flipValuePosition only
     * affects which end an edit writes (see applyLineEnds).
     */
    private fun createLineEndsView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: LineEndType,
        isLineStart: Boolean,
        flipValuePosition: Boolean
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.LINE_ENDS)) {
            return null
        }
        val lineEndsConfiguration = configurations.get(type, variant, AnnotationLineEndsConfiguration::class.java)
        // Picks between the localized line start and line end strings. Nothing else about the
        // headline depends on the tool.
        val headline = LocalizationUtils.getLocalizedString(context, if (isLineStart) R.string.pspdf__picker_line_start else R.string.pspdf__picker_line_end)
        // The listener captures isLineStart and flipValuePosition, so each picker instance keeps
        // its own end choice.
        return createView(lineEndsConfiguration, value, headline, isLineStart) { inspectorView, newValue ->
            applyLineEnds(isLineStart, flipValuePosition, this, type, variant, inspectorView, newValue)
        }
    }

    /**
     * The slider here works in whole steps. applyAlpha maps those steps onto a 0 to 1 range.
     */
    private fun createAlphaView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Float,
        listener: SliderPickerInspectorView.SliderPickerListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.ANNOTATION_ALPHA)) {
            return null
        }
        val alphaConfiguration = configurations.get(type, variant, AnnotationAlphaConfiguration::class.java)
        return createView(alphaConfiguration, value, listener)
    }

    /**
     * The initial font comes from the controller's current font. Edits are saved per tool and
     * variant.
     */
    private fun createFontView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Font,
        listener: FontPickerInspectorView.FontPickerListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.FONT)) {
            return null
        }
        val fontConfiguration = configurations.get(type, variant, AnnotationFontConfiguration::class.java)
        return createView(fontConfiguration, value, listener)
    }

    /**
     * Text entered here is stored exactly as given. Empty text is passed through like any other
     * value.
     */
    private fun createOverlayTextView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: String,
        listener: TextInputInspectorView.TextInputListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.OVERLAY_TEXT)) {
            return null
        }
        val overlayTextConfiguration = configurations.get(type, variant, AnnotationOverlayTextConfiguration::class.java)
        return createView(overlayTextConfiguration, value, listener)
    }

    /**
     * Gated by REPEAT_OVERLAY_TEXT, but the configuration it reads is
     * AnnotationOverlayTextConfiguration.
     */
    private fun createRepeatOverlayTextView(
        type: AnnotationTool,
        variant: AnnotationToolVariant,
        value: Boolean,
        listener: TogglePickerInspectorView.TogglePickerListener
    ): PropertyInspectorView? {
        if (!configurations.isAnnotationPropertySupported(type, variant, AnnotationProperty.REPEAT_OVERLAY_TEXT)) {
            return null
        }
        val repeatTextConfiguration = configurations.get(type, variant, AnnotationOverlayTextConfiguration::class.java)
        return createView(repeatTextConfiguration, value, listener)
    }

    companion object {
        /**
         * A private extension, so code outside this companion cannot call it.
         */
        private fun <T> MutableList<T>.addIfNotNull(element: T?) {
            if (element != null) {
                add(element)
            }
        }

        /** The inspector-view callback's form of addIfNotNull (InspectorViewCallback kind 0). */
        @JvmStatic
        fun addView(views: ArrayList<PropertyInspectorView>, view: PropertyInspectorView?): Any {
            // Returns Unit as Any, so Java callers of the static method get a non-void result.
            views.addIfNotNull(view)
            return Unit
        }

        // Value updates:

        private fun applyMeasurementConfiguration(controller: AnnotationPropertyInspectorController, newValue: MeasurementValueConfiguration?) {
            // A null value from the scale view falls back to the default measurement
            // configuration, so the controller is never given null.
            val configuration = newValue ?: MeasurementValueConfiguration.defaultConfiguration()
            controller.controller.setMeasurementValueConfiguration(configuration)
        }

        private fun applyFont(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, newValue: Font) {
            // Every apply function writes preferences first and then updates the controller. The
            // inspectorView parameters go unused.
            controller.preferences.setFont(type, variant, newValue)
            controller.controller.setFont(newValue)
        }

        private fun applyOverlayText(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: TextInputInspectorView, newValue: String) {
            controller.preferences.setOverlayText(type, variant, newValue)
            controller.controller.setOverlayText(newValue)
        }

        private fun applyRepeatOverlayText(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: TogglePickerInspectorView, newValue: Boolean) {
            controller.preferences.setRepeatOverlayText(type, variant, newValue)
            controller.controller.setRepeatOverlayText(newValue)
        }

        private fun applyFillColorValue(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: PropertyInspectorView, newValue: Int) {
            controller.preferences.setFillColor(type, variant, newValue)
            controller.controller.setFillColor(newValue)
        }

        private fun applyThickness(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: SliderPickerInspectorView, newValue: Int) {
            // Example: a slider value of 5 is stored and applied as 5.0f. Fractional thickness
            // can't be set through this path.
            controller.preferences.setThickness(type, variant, newValue.toFloat())
            controller.controller.setThickness(newValue.toFloat())
        }

        private fun applyBorderStylePreset(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: BorderStylePickerInspectorView, newValue: BorderStylePreset) {
            controller.preferences.setBorderStylePreset(type, variant, newValue)
            controller.controller.setBorderStylePreset(newValue)
        }

        private fun applyLineEnds(isLineStart: Boolean, flipValuePosition: Boolean, controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: LineEndTypePickerInspectorView, newValue: LineEndType) {
            // This is true when exactly one of isLineStart and flipValuePosition is set. Example:
            // the ordinal-6 picker (false, true) writes the first end, and the start picker (true,
            // false) does too.
            if (isLineStart && !flipValuePosition || !isLineStart && flipValuePosition) {
                // Rebuilds the pair from the new first value and the controller's current second
                // value. Only one end changes per edit.
                controller.preferences.setLineEnds(type, variant, newValue, controller.controller.lineEnds.second)
                controller.controller.setLineEnds(newValue, controller.controller.lineEnds.second)
            } else {
                // Runs when both flags match, as with the end picker (false, false). The current
                // first value is kept.
                controller.preferences.setLineEnds(type, variant, controller.controller.lineEnds.first, newValue)
                controller.controller.setLineEnds(controller.controller.lineEnds.first, newValue)
            }
        }

        private fun applyAlpha(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: SliderPickerInspectorView, progress: Int) {
            // Maps the slider's value to a 0 to 1 alpha. Example: 75 becomes 0.75f and 100 becomes
            // 1.0f.
            val alpha = progress / 100f
            controller.preferences.setAlpha(type, variant, alpha)
            controller.controller.setAlpha(alpha)
        }

        /**
         * Listener used by the plain color view that replaces the lone text-size color view. It
         * delegates to applyColor.
         */
        private fun applyColorFromPicker(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: PropertyInspectorView, newValue: Int) {
            controller.applyColor(type, variant, newValue)
        }

        /**
         * Listener used by the color view with the text-size flag. It behaves the same as
         * applyColorFromPicker.
         */
        private fun applyColorPicked(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: PropertyInspectorView, newValue: Int) {
            controller.applyColor(type, variant, newValue)
        }

        private fun applyOutlineColor(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: PropertyInspectorView, newValue: Int) {
            controller.preferences.setOutlineColor(type, variant, newValue)
            controller.controller.setOutlineColor(newValue)
        }

        private fun applyTextSize(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: SliderPickerInspectorView, newValue: Int) {
            // Like thickness, text size arrives as an Int. Example: 12 is stored and applied as
            // 12.0f.
            controller.preferences.setTextSize(type, variant, newValue.toFloat())
            controller.controller.setTextSize(newValue.toFloat())
        }

        /**
         * Same effect as applyFillColorValue. One serves the fill color view and the other serves
         * the line-ends fill color picker.
         */
        private fun applyFillColor(controller: AnnotationPropertyInspectorController, type: AnnotationTool, variant: AnnotationToolVariant, inspectorView: PropertyInspectorView, newValue: Int) {
            controller.preferences.setFillColor(type, variant, newValue)
            controller.controller.setFillColor(newValue)
        }
    }
}
