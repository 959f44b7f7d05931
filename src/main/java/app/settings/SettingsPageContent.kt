/*
 * Builds the contents of the settings lazy list. Invoking it adds four items in a fixed order:
 * presets, the menu section, the menu items content and the snap item. Each item gets the state,
 * callback and styling values held by the constructor. Every item reads settingsState and reports
 * changes through onSettingsChange, so the caller owns the state.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.pspdfkit.compose.theme.SettingsColorScheme
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import kotlinx.coroutines.CoroutineScope

/**
 * Implements Function1 so an instance can go wherever a LazyListScope builder lambda is expected;
 * menuItems drives the menu section, while sections goes to SettingsMenuItemsContent.
 */
class SettingsPageContent(
    val settingsState: SettingsState,
    val onSettingsChange: (SettingsOptions) -> Unit,
    val menuItems: Set<SettingsMenuItemType>,
    val horizontalPadding: Dp,
    val context: Context,
    val density: Density,
    val colorScheme: SettingsColorScheme,
    val fontFamily: FontFamily,
    val sectionState: SettingsStyleAttributes,
    val sections: Set<SettingsMenuItemType>,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            SettingsPresetsSection(settingsState, onSettingsChange)
        }

        lazyColumn.item {
            SettingsMenuSection(
                menuItems = menuItems,
                horizontalPadding = horizontalPadding,
                context = context,
                density = density,
                colorScheme = colorScheme,
                fontFamily = fontFamily,
                settingsState = settingsState,
                sectionState = sectionState,
                onSettingChange = onSettingsChange
            )
        }

        lazyColumn.item {
            // This call takes the padding as a raw float, so .value strips the Dp unit.
            SettingsMenuItemsContent(
                sections,
                horizontalPadding.value,
                settingsState,
                onSettingsChange,
                context,
                density,
                colorScheme,
                fontFamily
            )
        }

        lazyColumn.item {
            // SnapSettingsItem is built and then invoked with this item's LazyItemScope as
            // receiver; coroutineScope and listState reach only this item.
            SnapSettingsItem(
                horizontalPadding,
                settingsState,
                onSettingsChange,
                coroutineScope,
                listState
            ).invoke(this)
        }
    }
}
