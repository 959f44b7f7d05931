package app.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pspdfkit.R

/**
 * Shows the smart guides toggle inside an animated visibility block.
 */
@Composable
internal fun AnimatedVisibilityScope.SmartGuidesToggleContent(
    settings: SettingsState,
    horizontalPadding: Float,
    onChange: (SettingsOptions) -> Unit
) {
    // Modifier.then(Modifier) adds nothing, so the column uses the default modifier.
    Column(modifier = Modifier.then(Modifier)) {
        // The fixed 24dp gap separates the toggle from the content above it while it animates in.
        Spacer(modifier = Modifier.height(24.dp))
        // The checked state comes straight from settings.options.showSmartGuides. Toggling sends a
        // copy of the options where only showSmartGuides changes. The callback is remembered per
        // onChange and settings pair, so it is rebuilt whenever either changes.
        ToggleRow(
            checked = settings.options.showSmartGuides,
            stringRes = R.string.pspdf__show_smart_guides,
            horizontalPadding = horizontalPadding,
            isInteractive = false,
            onChange = remember(onChange, settings) { SettingsStateUpdater(onChange, settings, 3) }
        )
    }
}
