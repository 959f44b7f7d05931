/*
 * Builds a settings menu section as a lazy-list item, with a theme picker row and a
 * keep-screen-awake toggle, each shown only if its type is in menuItems. Current values are read
 * from settings.options. User actions go to onChange through MenuActionRunner for the theme icons
 * and through SettingsStateUpdater for the toggle. Each callback is remembered, so it is recreated
 * only when its inputs change.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pspdfkit.R
import com.pspdfkit.compose.theme.SettingsColorScheme
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.pixelsToDp
import app.menu.MenuActionRunner

/**
 * Renders the theme and keep-screen-awake rows for the requested menu items and ends with a
 * divider. Each change is reported as a copy of the options through onChange. Nothing,
 * divider included, is drawn when the set is empty.
 */
@Composable
internal fun LazyItemScope.SettingsMenuItemsContent(
    menuItems: Set<SettingsMenuItemType>,
    horizontalPadding: Float,
    settings: SettingsState,
    onChange: (SettingsOptions) -> Unit,
    context: Context,
    density: Density,
    colorScheme: SettingsColorScheme,
    textStyle: FontFamily
) {
    if (menuItems.isNotEmpty()) {
        // The horizontalPadding value also sets the column's top and bottom padding.
        Column(modifier = Modifier.padding(vertical = horizontalPadding.dp)) {
            // Theme mode option
            if (menuItems.contains(SettingsMenuItemType.THEME)) {
                Row(
                    modifier = Modifier.padding(end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title and label all the width the icons leave, which
                    // pushes the theme icons to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        // getDimension returns pixels, so the value is converted to dp with the
                        // passed density before it is used as the title's bottom padding.
                        val themeModeSectionTitleMarginBottom = pixelsToDp(
                            context.resources.getDimension(R.dimen.pspdf__settings_mode_section_title_margin_bottom),
                            density
                        )
                        Text(
                            text = LocalizationUtils.getLocalizedString(context, R.string.pspdf__settings_menu_theme),
                            modifier = Modifier.padding(
                                start = horizontalPadding.dp,
                                end = horizontalPadding.dp,
                                bottom = themeModeSectionTitleMarginBottom.dp
                            ),
                            color = colorScheme.sectionTitleTextColor,
                            fontSize = 16.sp,
                            fontFamily = textStyle
                        )

                        // Only DEFAULT maps to the default label, and every other theme mode shows
                        // the night label.
                        val showTheme = when {
                            settings.options.themeMode == ThemeMode.DEFAULT -> R.string.pspdf__settings_menu_default
                            else -> R.string.pspdf__settings_menu_night
                        }

                        Text(
                            text = LocalizationUtils.getLocalizedString(context, showTheme),
                            modifier = Modifier.padding(start = horizontalPadding.dp, end = horizontalPadding.dp),
                            color = colorScheme.sectionLabelTextColor
                        )
                    }

                    // Each mode gets a 48dp box followed by an 8dp spacer. The default drawable is
                    // used only for DEFAULT, and any other mode gets the night drawable.
                    ThemeOptions.modes.forEach { themeMode ->
                        val icon = when (ThemeMode.DEFAULT == themeMode) {
                            true -> R.drawable.pspdf__ic_settings_default_theme2
                            else -> R.drawable.pspdf__ic_settings_night_theme2
                        }

                        // A mode gets the selected circle only when it equals
                        // settings.options.themeMode, so the current mode is marked and the others
                        // show the empty circle.
                        val selectedIcon = when (settings.options.themeMode == themeMode) {
                            true -> R.drawable.pspdf__ic_settings_selected_circular
                            else  -> R.drawable.pspdf__ic_settings_not_selected_circular
                        }

                        // The Box stacks its children, centring the 40dp button and then the
                        // selection circle inside 48dp.
                        Box(
                            modifier = Modifier.size(48.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Icon button
                            IconButton(
                                onClick = remember(onChange, settings, themeMode) {
                                    {
                                        // The click lambda is remembered with onChange, settings
                                        // and themeMode as keys, so each icon's handler keeps the
                                        // mode it was built for until one of those changes.
                                        MenuActionRunner(11, onChange, settings, themeMode)()
                                    }
                                },
                                modifier = Modifier.size(40.dp)
                            ) {
                                Icon(
                                    painter = painterResource(id = icon),
                                    contentDescription = null,
                                )
                            }

                            // The circle is drawn after the button, so it is layered over the
                            // theme icon. It has no content description.
                            Icon(
                                painter = painterResource(id = selectedIcon),
                                contentDescription = null,
                            )
                        }
                        // The spacer also follows the last icon, so the row ends with this 8dp
                        // plus its own 8dp end padding.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }

            // The 24dp gap is added only when the set has exactly two entries, such as THEME with
            // SCREEN_AWAKE. A single-item set gets no gap.
            if (menuItems.size == 2) {
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Screen awake option
            if (menuItems.contains(SettingsMenuItemType.SCREEN_AWAKE)) {
                // The toggle is shown checked only when the timeout equals Long.MAX_VALUE exactly,
                // so any finite timeout shows it unchecked.
                ToggleRow(
                    checked = settings.options.screenTimeoutMillis == Long.MAX_VALUE,
                    stringRes = R.string.pspdf__settings_menu_keep_screen_on,
                    horizontalPadding = horizontalPadding,
                    isInteractive = false,
                    onChange = remember(onChange, settings) { SettingsStateUpdater(onChange, settings, 1) }
                )
            }
        }
        // The divider sits outside the padded column, so that column's vertical padding does not
        // move it.
        SettingsDivider()
    }
}
