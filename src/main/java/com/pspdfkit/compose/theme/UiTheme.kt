/*
 * Builds the Compose color scheme for the viewer UI by reading Android theme attributes and
 * turning each packed int into a Compose Color. getUiColors reads the current LocalContext and
 * takes the main toolbar colors from a ThemeHolder built on it. It reads the settings colors
 * straight from that context through ThemeUtils. The popup background and every document-info
 * color come from derived contexts: a ContextThemeWrapper over the popup theme, and the d_2 result
 * for the outline view style. Those attributes therefore resolve from those styles and not from
 * the base theme. LocalPdfColorScheme supplies a default scheme in which every slot is Color.k,
 * for readers that have no provided value.
 */
package com.pspdfkit.compose.theme

import android.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.R
import com.pspdfkit.internal.configuration.theming.ThemeHolder
import com.pspdfkit.internal.utilities.ThemeUtils
import n.d_2

/**
 * A CompositionLocal that provides access to the current [UiColorScheme].
 */
internal val LocalPdfColorScheme = staticCompositionLocalOf {
    // The factory runs only when LocalPdfColorScheme is read with no provider above the reader.
    // Because it is static, providing a new value recomposes the whole provided subtree, not just
    // the composables that read it.
    UiColorScheme(
        mainToolbar = MainToolbarColors(
            toolbarBackground = Color.k,
            toolbarContent = Color.k,
            toolbarPopup = ToolbarPopupColors(
                backgroundColor = Color.k,
            ),
            titleBackground = Color.k,
        ),
        settingsColorScheme = SettingsColorScheme(
            activeColor = Color.k,
            inactiveBorderColor = Color.k,
            sectionItemTextColor = Color.k,
            backgroundColor = Color.k,
            dividerColor = Color.k,
            sectionTitleTextColor = Color.k,
            sectionLabelTextColor = Color.k,
        ),
        documentInfoColorScheme = DocumentInfoColorScheme(
            backgroundColor = Color.k,
            groupTitleTextColor = Color.k,
            itemTitleTextColor = Color.k,
            itemValueTextColor = Color.k,
            itemValueHintTextColor = Color.k,
            groupIconColor = Color.k,
            fabBackgroundColor = Color.k,
            fabIconColor = Color.k,
        )
    )
}

@Composable
internal fun getUiColors(): UiColorScheme {
    val context = LocalContext.current
    // Only the mainToolbarTheme of this holder is used below, to supply the four toolbar fields.
    val themeConfiguration = ThemeHolder(context)
    val mainToolbar = themeConfiguration.mainToolbarTheme

    // Layering toolbarPopupTheme onto the context makes colorBackground resolve to the popup's own
    // value. Without the wrapper, the popup would get the same lookup as
    // settingsColorScheme.backgroundColor, which queries the plain context.
    val toolbarPopupTheme = ContextThemeWrapper(context, mainToolbar.toolbarPopupTheme)
    val colorBackground =
        ThemeUtils.getThemeAttributeData(toolbarPopupTheme, android.R.attr.colorBackground, R.color.pspdf__color_white)

    // Color(Int) reads each int as packed ARGB, so 0xFFFFFFFF becomes opaque white and 0x00000000
    // becomes fully transparent black.
    val uiColorScheme = UiColorScheme(
        mainToolbar = MainToolbarColors(
            toolbarBackground = Color(mainToolbar.backgroundColor),
            toolbarContent = Color(mainToolbar.textColor),
            toolbarPopup = ToolbarPopupColors(
                backgroundColor = Color(colorBackground),
            ),
            titleBackground = Color(mainToolbar.activityTitleOverlayColor),
        ),
        settingsColorScheme = SettingsColorScheme(
            activeColor = Color(
                ThemeUtils.getThemeAttributeData(
                    context,
                    R.attr.pspdf__settings_selected_color,
                ),
            ),
            inactiveBorderColor = Color(
                ThemeUtils.getThemeAttributeData(
                    context,
                    R.attr.pspdf__settings_preset_unselected_border_color,
                ),
            ),
            sectionItemTextColor = Color(
                ThemeUtils.getThemeAttributeData(
                    context,
                    R.attr.pspdf__settings_preset_label_textcolor,
                ),
            ),
            backgroundColor = Color(
                ThemeUtils.getThemeAttributeData(
                    context,
                    android.R.attr.colorBackground,
                    R.color.pspdf__color_white,
                ),
            ),
            dividerColor = Color(
                ThemeUtils.getThemeAttributeData(
                    context,
                    R.attr.pspdf__settings_divider_color,
                    R.color.pspdf__color_white,
                ),
            ),
            sectionTitleTextColor = Color(
                ThemeUtils.getThemeAttributeData(
                    context,
                    R.attr.pspdf__settings_section_title_textcolor,
                ),
            ),
            sectionLabelTextColor = Color(
                ThemeUtils.getThemeAttributeData(
                    context,
                    R.attr.pspdf__settings_section_label_textcolor,
                ),
            ),
        ),
        documentInfoColorScheme = run {
            // The style id is looked up through pspdf__outlineViewStyle on the current theme, with
            // PSPDFKit_OutlineView passed as the second resource argument. The resulting object is
            // the context for every document-info lookup in this block.
            val outlineViewStyleContextThemeWrapper = d_2(
                context,
                ThemeUtils.getThemeResourceId(
                    context,
                    R.attr.pspdf__outlineViewStyle,
                    R.style.PSPDFKit_OutlineView,
                ),
            )

            // Each lookup here queries outlineViewStyleContextThemeWrapper rather than context, so
            // values set in the outline view style take effect. Each call also passes a color
            // resource as its third argument.
            val groupIconColor = ThemeUtils.getThemeAttributeData(
                outlineViewStyleContextThemeWrapper,
                R.attr.pspdf__documentInfoGroupIconColor,
                R.color.pspdf__color_gray,
            )
            val groupTextColor = ThemeUtils.getThemeAttributeData(
                outlineViewStyleContextThemeWrapper,
                R.attr.pspdf__documentInfoGroupTitleTextColor,
                R.color.pspdf__document_info_group_title_text_color,
            )
            val itemTitleTextColor = ThemeUtils.getThemeAttributeData(
                outlineViewStyleContextThemeWrapper,
                R.attr.pspdf__documentInfoItemTitleTextColor,
                R.color.pspdf__document_info_item_title_text_color,
            )
            val itemValueTextColor = ThemeUtils.getThemeAttributeData(
                outlineViewStyleContextThemeWrapper,
                R.attr.pspdf__documentInfoItemValueTextColor,
                R.color.pspdf__document_info_item_value_text_color,
            )
            val itemValueHintTextColor = ThemeUtils.getThemeAttributeData(
                outlineViewStyleContextThemeWrapper,
                R.attr.pspdf__documentInfoItemValueHintTextColor,
                R.color.pspdf__document_info_item_value_hint_text_color,
            )
            // The FAB background passes pspdf__color while the FAB icon passes pspdf__color_white.
            // This keeps the two resource arguments distinct, unlike the settings background and
            // divider, which both pass pspdf__color_white.
            val fabBackgroundColor = ThemeUtils.getThemeAttributeData(
                outlineViewStyleContextThemeWrapper,
                R.attr.pspdf__documentInfoFabBackgroundColor,
                R.color.pspdf__color,
            )
            val fabIconColor = ThemeUtils.getThemeAttributeData(
                outlineViewStyleContextThemeWrapper,
                R.attr.pspdf__documentInfoFabIconColor,
                R.color.pspdf__color_white,
            )

            // backgroundColor is the only document-info lookup made with two arguments, like
            // activeColor and the other two-argument settings calls above.
            DocumentInfoColorScheme(
                backgroundColor = Color(
                    ThemeUtils.getThemeAttributeData(
                        outlineViewStyleContextThemeWrapper,
                        R.attr.pspdf__backgroundColor,
                    ),
                ),
                groupTitleTextColor = Color(groupTextColor),
                itemTitleTextColor = Color(itemTitleTextColor),
                itemValueTextColor = Color(itemValueTextColor),
                itemValueHintTextColor = Color(itemValueHintTextColor),
                groupIconColor = Color(groupIconColor),
                fabBackgroundColor = Color(fabBackgroundColor),
                fabIconColor = Color(fabIconColor),
            )
        },
    )
    // As a data class, the result compares by value, so two calls with unchanged theme attributes
    // return equal schemes even though they are separate instances.
    return uiColorScheme
}
