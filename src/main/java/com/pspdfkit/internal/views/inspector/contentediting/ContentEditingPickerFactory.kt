/*
 * Builds the content-editing inspector pickers for font family, size, line spacing and text color,
 * each wired so that a user's choice is written to the given StyleEditor. The constructor takes
 * the context and fill-color configuration from the controller's fragment, and every picker reuses
 * them. Each create method turns an optional preselected style into the picker's starting
 * selection, choosing between a listed option and a free-form value when the current style matches
 * none of the options.
 */
package com.pspdfkit.internal.views.inspector.contentediting

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.pspdfkit.contentediting.ContentEditingFillColorConfiguration
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.contentediting.models.ContentStyleInfo
import com.pspdfkit.internal.contentediting.models.FontFaceEntry
import com.pspdfkit.internal.contentediting.models.FontFamilyEntry
import com.pspdfkit.internal.fonts.FontRegistry
import com.pspdfkit.internal.ui.fonts.FontManager
import com.pspdfkit.internal.utilities.GeometryUtils
import com.pspdfkit.internal.views.contentediting.StyleEditor
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.PropertyInspectorView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.ContentEditingFontNamesPickerView
import com.pspdfkit.ui.inspector.views.ContentEditingFontSizesPickerView
import com.pspdfkit.ui.inspector.views.ContentEditingLineSpacingPickerView
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import com.pspdfkit.ui.special_mode.controller.ContentEditingController

internal class ContentEditingPickerFactory(private val controller: ContentEditingController) {
    private val contentEditingConfiguration: ContentEditingFillColorConfiguration
    private val context: Context
    /**
     * Each public apply function delegates to a private setter that hands its value to the
     * StyleEditor; the picker listeners below call these.
     */
    companion object {
        private fun setFontFace(formatter: StyleEditor, face: Font) { formatter.setFaceName(face.name) }
        fun applyFontFace(formatter: StyleEditor, selectedFont: Font) { setFontFace(formatter, selectedFont) }
        private fun setFontSize(formatter: StyleEditor, selectedFontSize: Int) { formatter.setFontSize(selectedFontSize) }
        fun applyFontSize(formatter: StyleEditor, selectedFontSize: Int) { setFontSize(formatter, selectedFontSize) }
        private fun setLineSpacing(formatter: StyleEditor, lineSpacing: Float) { formatter.setLineSpacing(lineSpacing) }
        fun applyLineSpacing(formatter: StyleEditor, lineSpacing: Float) { setLineSpacing(formatter, lineSpacing) }
        private fun setFontColor(formatter: StyleEditor, pickerDetailView: PropertyInspectorView, color: Int) {
            formatter.setFontColor(color)
        }
        fun applyFontColor(formatter: StyleEditor, pickerDetailView: PropertyInspectorView, color: Int) { setFontColor(formatter, pickerDetailView, color) }
    }
    /**
     * requireContext throws IllegalStateException when the fragment has no context, so the factory
     * must be built while the fragment is attached.
     */
    init {
        val fragment = controller.fragment
        context = fragment.requireContext()
        contentEditingConfiguration = controller.fragment.contentEditingConfiguration
    }
    private val fontManager: FontManager = FeatureFlags.getSystemFontManager()
    /**
     * The listener passes the picked Font to applyFontFace, which sends only the font's name to
     * the editor.
     */
    fun createFontNamesPicker(faces: List<FontFamilyEntry>, formatter: StyleEditor, preselectedStyle: ContentStyleInfo?): View = buildFontNamesPicker(faces, FontPickerInspectorView.FontPickerListener { font -> applyFontFace(formatter, font) }, preselectedStyle)
    fun createFontSizesPicker(formatter: StyleEditor, preselectedStyle: ContentStyleInfo?): View {
        val availableFontSizes: List<Int> = formatter.availableFontSizes
        // Matching compares this text with each integer's decimal string, so text such as "11.5"
        // never matches a listed size.
        var preselectedSizeText: String? = preselectedStyle?.fontSizeText()
        // Once a size is pre-selected, no size text is passed along.
        val preselectedSize: Int? = if (preselectedSizeText == null || preselectedStyle == null) null else availableFontSizes.firstOrNull { size: Int -> size.toString() == preselectedSizeText }
        // The text survives only when a style exists and its size text matches no available size:
        // with sizes [10, 12], text "12" preselects 12 and drops the text, while "11.5" keeps the
        // text and leaves the size null.
        if (preselectedSize != null || preselectedStyle == null) {
            preselectedSizeText = null
        } else {
            preselectedSizeText = preselectedStyle.fontSizeText()
        }
        return ContentEditingFontSizesPickerView(context, availableFontSizes, preselectedSize, preselectedSizeText) { size -> applyFontSize(formatter, size) }
    }
    fun createLineSpacingPicker(formatter: StyleEditor, preselectedLineSpacing: Float?): View {
        // The current spacing is compared with these presets through GeometryUtils.isAlmostEqual,
        // so float rounding still matches a preset.
        val lineSpacingValues = listOf(1.0f, 1.15f, 1.5f, 2.0f)
        val preselectedSpacing: Float? = if (preselectedLineSpacing == null) null else lineSpacingValues.firstOrNull { spacing: Float -> GeometryUtils.isAlmostEqual(spacing, preselectedLineSpacing!!) }
        // At most one of the two preselections is non-null: 1.5 selects the preset, 1.3 becomes
        // the custom value, and with null both stay null.
        val preselectedCustomValue: Float? = if (preselectedSpacing != null) null else preselectedLineSpacing
        return ContentEditingLineSpacingPickerView(context, lineSpacingValues, preselectedSpacing, preselectedCustomValue) { spacing -> applyLineSpacing(formatter, spacing) }
    }
    fun createFontColorPicker(formatter: StyleEditor, preselectedStyle: ContentStyleInfo?): View {
        val customColorPickerEnabled = contentEditingConfiguration.customColorPickerEnabled()
        val availableFillColors = contentEditingConfiguration.availableFillColors
        // Falls back to the configuration's default fill color when there is no style or the style
        // reports no fill color.
        val preselectedColor = preselectedStyle?.fillColor() ?: contentEditingConfiguration.defaultFillColor
        val pickerDetailView = createColorPickerDetail(customColorPickerEnabled, availableFillColors, preselectedColor)
        pickerDetailView.setOnColorPickedListener { view, color -> applyFontColor(formatter, view, color) }
        return pickerDetailView.view
    }
    private fun createColorPickerDetail(customColorPickerEnabled: Boolean, colors: List<Int>, preselectedColor: Int): ColorPickerInspectorView.ColorPickerDetailView {
        // Both detail views get the same colors and preselection; only the configuration flag
        // decides which class is built.
        return if (customColorPickerEnabled) {
            CustomColorPickerInspectorDetailView(context, colors, preselectedColor)
        } else {
            ColorPickerInspectorDetailView(context, colors, preselectedColor, false)
        }
    }
    private fun buildFontNamesPicker(faces: List<FontFamilyEntry>, listener: FontPickerInspectorView.FontPickerListener, preselectedStyle: ContentStyleInfo?): View {
        // Prefer a known face with a typeface, then a registered font, then the default typeface.
        var fonts = faces.filter { family: FontFamilyEntry -> !FontManager.filter.isExcluded(family.name) }
            .map { family: FontFamilyEntry ->
                family.faces.firstNotNullOfOrNull { face: FontFaceEntry -> fontManager.findFont(face.fontName)?.defaultTypeface?.let { typeface: Typeface -> Font(family.name, typeface) } }
                    ?: FontRegistry.instance.findFont(family.name)
                    ?: Font(family.name, Typeface.DEFAULT)
            }
        val font: Font
        // A custom preselected font is appended, since it is not among the listed families.
        if (preselectedStyle != null && preselectedStyle.isCustomFont()) {
            // This entry is built from the name alone, unlike the typeface-bearing entries mapped
            // above.
            font = Font(preselectedStyle.fontName(context))
            fonts = fonts + listOf(font)
        } else if (preselectedStyle == null) {
            // first() throws NoSuchElementException when every family was excluded or none was
            // given.
            font = fonts.first()
        } else {
            // Falls back to the first entry when the style's standard font is not in the list.
            font = fonts.find { candidate: Font -> candidate.name == preselectedStyle.fontName(context) } ?: fonts.first()
        }
        // The chosen font is only the starting selection; the listener fires on later picks.
        return ContentEditingFontNamesPickerView(context, fonts, font, listener)
    }
}
