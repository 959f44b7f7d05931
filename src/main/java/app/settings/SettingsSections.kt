/*
 * Builds parts of the settings sheet that read a SettingsState and report new options through
 * onUpdate. The presets section draws only when the options list PRESETS, and it routes selections
 * through a remembered SettingsStateUpdater. SnapToSelfUpdater applies a snap toggle as new
 * options and, when the toggle is switched on, also scrolls listState inside the given coroutine
 * scope.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The theme modes the theme row offers, one icon each. */
object ThemeOptions {
    /**
     * The list order is the order the modes are offered in: DEFAULT first, then NIGHT.
     */
    val modes: List<ThemeMode> = listOf(ThemeMode.DEFAULT, ThemeMode.NIGHT)
}

/** The presets (vertical and horizontal) with their divider, shown only when the options list them. */
@Composable
fun SettingsPresetsSection(settingsState: SettingsState, onUpdate: (SettingsOptions) -> Unit) {
    // When PRESETS is not among the visible items, neither the selector nor its divider is drawn.
    if (settingsState.options.visibleItems.contains(SettingsMenuItemType.PRESETS)) {
        // Remembered on both the callback and the state so a new state is not updated through a
        // stale handler.
        val onSelect = remember(onUpdate, settingsState) { SettingsStateUpdater(onUpdate, settingsState, 0) }
        OrientationSelector(settingsState, onSelect)
        // The divider comes after the selector, so it separates the presets from whatever follows.
        SettingsDivider()
    }
}

/**
 * The snap-to-self toggle: hands on a copy of the options with the new value; switched on, it
 * scrolls the list so that the smart guides toggle it reveals comes into view.
 */
class SnapToSelfUpdater(
    private val onUpdate: (SettingsOptions) -> Unit,
    private val settingsHolder: SettingsState,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Sets snapToSelf on what options.copy() returns and hands that to onUpdate; the update
        // goes out before any scrolling starts.
        onUpdate(settingsHolder.options.copy().apply { snapToSelf = enabled })
        // Switching the toggle off only updates the options and leaves the list where it is.
        if (enabled) {
            // The scroll runs in its own coroutine, so invoke returns at once; cancelling scope
            // stops the scroll.
            scope.launch { SettingsScrollAnimation(listState) }
        }
    }
}
