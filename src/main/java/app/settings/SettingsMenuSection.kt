/*
 * Renders the settings menu section as one lazy-list item: one row per entry of menuItems, each
 * with a localized title, a description of the value now in force, and icon buttons for picking a
 * value. Values come from settingsState.options at composition time. A click builds a new options
 * object from settingsState.options with one field changed and hands it to onSettingChange.
 * Nothing here stores that result, so the caller must feed the updated state back before the
 * selection moves. A divider follows the rows.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pspdfkit.R
import com.pspdfkit.compose.theme.SettingsColorScheme
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.pxToDp

/**
 * Meant to fill a single lazy-list item, as its LazyItemScope receiver requires; horizontalPadding
 * sets both the text side insets and the column's vertical padding.
 */
@Composable
fun LazyItemScope.SettingsMenuSection(
    menuItems: Set<SettingsMenuItemType>,
    horizontalPadding: Dp,
    context: Context,
    density: Density,
    colorScheme: SettingsColorScheme,
    fontFamily: FontFamily,
    settingsState: SettingsState,
    sectionState: SettingsStyleAttributes,
    onSettingChange: (SettingsOptions) -> Unit,
) {
    // Returning here skips both the column and the divider, so an empty set removes the whole
    // section.
    if (menuItems.isEmpty()) return
    // Read once per composition for titles, descriptions and selection states, while click
    // handlers read settingsState.options again when they fire.
    val settingsOptions = settingsState.options
    // Vertical padding reuses horizontalPadding, so the gap above and below matches the side
    // insets.
    Column(
        modifier = Modifier.padding(vertical = horizontalPadding),
    ) {
        // Rows follow the Set's iteration order; isLast compares the index with size - 1, so with
        // three items only index 2 skips the 24 dp bottom gap.
        menuItems.forEachIndexed { index, menuItem ->
            val isLast = index == menuItems.size - 1
            val rowModifier = if (isLast) {
                Modifier
            } else {
                Modifier.padding(bottom = 24.dp)
            }
            // The text column takes weight 1f, so it fills the width the buttons leave, and the
            // buttons sit at the row's end with 8 dp to spare.
            Row(
                modifier = rowModifier.padding(end = 8.dp),
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // The margin is a pixel dimension resource, converted to dp with the given
                    // density so Modifier.padding can use it.
                    val titleMarginBottom = pxToDp(
                        context.resources.getDimension(R.dimen.pspdf__settings_mode_section_title_margin_bottom),
                        density
                    )
                    // Menu item ordinals: page transition, page layout, scroll direction.
                    val titleRes = when (menuItem.ordinal) {
                        0 -> R.string.pspdf__settings_menu_page_transition
                        1 -> R.string.pspdf__settings_menu_page_layout
                        2 -> R.string.pspdf__settings_menu_scroll_direction
                        else -> 0
                    }
                    val title = LocalizationUtils.getLocalizedString(context, titleRes)
                    Text(
                        text = title,
                        modifier = Modifier.padding(
                            start = horizontalPadding,
                            end = horizontalPadding,
                            bottom = titleMarginBottom
                        ),
                        color = colorScheme.sectionTitleTextColor,
                        fontSize = 16.sp,
                        fontFamily = fontFamily,
                    )
                    // Names the current value: for ordinal 0, PER_PAGE reads as jump and every
                    // other scroll mode as continuous; for ordinal 1, any layout besides SINGLE
                    // and DOUBLE reads as auto; for ordinal 2, anything but HORIZONTAL reads as
                    // vertical.
                    val descriptionRes = when (menuItem.ordinal) {
                        0 -> when (settingsOptions.scrollMode) {
                            PageScrollMode.PER_PAGE -> R.string.pspdf__settings_menu_jump
                            else -> R.string.pspdf__settings_menu_continuous
                        }
                        1 -> when (settingsOptions.layoutMode) {
                            PageLayoutMode.SINGLE -> R.string.pspdf__settings_menu_single
                            PageLayoutMode.DOUBLE -> R.string.pspdf__settings_menu_double
                            else -> R.string.pspdf__settings_menu_auto
                        }
                        2 -> when (settingsOptions.scrollDirection) {
                            PageScrollDirection.HORIZONTAL -> R.string.pspdf__settings_menu_horizontal
                            else -> R.string.pspdf__settings_menu_vertical
                        }
                        else -> 0
                    }
                    val description = LocalizationUtils.getLocalizedString(context, descriptionRes)
                    Text(
                        text = description,
                        modifier = Modifier.padding(horizontal = horizontalPadding),
                        color = colorScheme.sectionLabelTextColor,
                    )
                }
                // Ordinals 0 to 2 get one button per enum entry; any other ordinal gets the title
                // and description text but no buttons.
                when (menuItem.ordinal) {
                    0 -> {
                        PageScrollMode.entries.forEach { mode ->
                            val isHorizontal = settingsOptions.scrollDirection == PageScrollDirection.HORIZONTAL
                            // Only the non-PER_PAGE icon depends on scroll direction, so the
                            // continuous button follows the direction setting, e.g. HORIZONTAL
                            // shows the horizontal continuous icon.
                            val iconRes = when (mode) {
                                PageScrollMode.PER_PAGE -> R.drawable.pspdf__ic_settings_jump
                                else -> if (isHorizontal) {
                                    R.drawable.pspdf__ic_settings_continuous_horizontal
                                } else {
                                    R.drawable.pspdf__ic_settings_continuous_vertical
                                }
                            }
                            val selected = settingsOptions.scrollMode == mode
                            // The click lambda reads settingsState.options when it fires instead
                            // of reusing settingsOptions, so the change builds on whatever the
                            // options hold at that moment.
                            ThemedSettingsButton(
                                iconRes,
                                selected,
                                sectionState,
                                onClick = {
                                    onSettingChange(settingsState.options.copy().apply { scrollMode = mode })
                                },
                            )
                        }
                    }
                    1 -> {
                        val layoutModes = PageLayoutMode.entries
                        layoutModes.forEach { mode ->
                            val enabled = settingsOptions.scrollMode == PageScrollMode.PER_PAGE || mode == PageLayoutMode.AUTO
                            val iconRes = when (mode) {
                                PageLayoutMode.SINGLE -> R.drawable.pspdf__ic_settings_single_layout
                                PageLayoutMode.DOUBLE -> R.drawable.pspdf__ic_settings_double_layout
                                else -> R.drawable.pspdf__ic_settings_automatic_layout
                            }
                            val selected = settingsOptions.layoutMode == mode
                            // Only this section passes enabled, as the fourth positional argument;
                            // the other two sections leave it out.
                            ThemedSettingsButton(
                                iconRes,
                                selected,
                                sectionState,
                                enabled,
                                onClick = {
                                    onSettingChange(settingsState.options.copy().apply { layoutMode = mode })
                                },
                            )
                        }
                    }
                    2 -> {
                        val directions = PageScrollDirection.entries
                        directions.forEach { direction ->
                            val iconRes = when (direction) {
                                PageScrollDirection.HORIZONTAL -> R.drawable.pspdf__ic_settings_horizontal
                                else -> R.drawable.pspdf__ic_settings_vertical
                            }
                            val selected = settingsOptions.scrollDirection == direction
                            ThemedSettingsButton(
                                iconRes,
                                selected,
                                sectionState,
                                onClick = {
                                    onSettingChange(settingsState.options.copy().apply { scrollDirection = direction })
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    // Drawn after the column within the same item, so only the empty-set return skips it.
    SettingsDivider()
}
