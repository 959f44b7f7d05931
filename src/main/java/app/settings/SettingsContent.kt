/*
 * Composable that draws the settings panel as a column: the caller's content on top, then a lazy
 * list of settings, both on the theme's settings background. It reads the options from the state
 * and splits the visible items into a page group and an app group. It passes these to
 * SettingsPageContent, which builds the list, along with padding, theme colors, style attributes,
 * a coroutine scope and the list's scroll state; updateOptions is passed through so rows can
 * report changes.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.pspdfkit.R
import com.pspdfkit.compose.theme.UiTheme
import com.pspdfkit.internal.utilities.pxToDp

object SettingsContent {

    @Composable
    fun showSettings(
        settingsState: SettingsState,
        content: @Composable () -> Unit,
        updateOptions: (SettingsOptions) -> Unit
    ) {
        val context = LocalContext.current
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        val colors = UiTheme.colors
        val settingsColorScheme = colors.settingsColorScheme
        val dimenPx = context.resources.getDimension(R.dimen.pspdf__settings_mode_popup_window_padding)
        // The padding is read from resources in pixels and converted to dp for the current
        // density.
        val padding = pxToDp(dimenPx, density)
        val options = settingsState.options
        // Keeps only items that are enabled in the options and also in the page group; for
        // example, visible {THEME, PAGE_LAYOUT} gives {PAGE_LAYOUT}, and THEME lands in appItems
        // below.
        val visibleItems = options.visibleItems.intersect(settingsState.pageItems)
        val appItems = options.visibleItems.intersect(settingsState.appItems)
        val px = pa.a_2.e(k7.v0_2.b(Y0.A_2.g))
        // Without a theme in the state, the attributes are read again from the context theme on
        // every composition.
        val styleAttributes = settingsState.theme ?: SettingsStyleAttributes(context)
        Column(
          modifier = Modifier.background(settingsColorScheme.backgroundColor, RectangleShape)
        ) {
          content()

          // weight(1f) lets the list fill the height left over after the top content.
          LazyColumn(
            modifier = Modifier.weight(1f).background(settingsColorScheme.backgroundColor, RectangleShape),
            state = listState,
            content = SettingsPageContent(
              settingsState, updateOptions, visibleItems, padding, context, density, settingsColorScheme, px, styleAttributes, appItems, scope, listState
            )
          )
        }
    }
}
