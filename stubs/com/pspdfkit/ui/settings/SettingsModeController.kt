// Stand-in for the SDK's viewer settings mode: it puts the viewer's options into the first commit's
// settings view model, and each change the settings hand back (their onUpdate) is kept in the SDK's
// settings store and applied to the open document: scroll direction, scroll mode and page layout
// choose the page manager, the night theme inverts page colours, the screen timeout keeps the
// screen on; snapping and smart guides go to the SDK preferences the drawing handlers read.
// Options kept from an earlier session are applied when the controller is made. toggle shows the
// first commit's settings content over the document (and hides it again).
package com.pspdfkit.ui.settings

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import app.settings.SettingsContent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.settings.SettingsOptions
import app.settings.SettingsState
import app.settings.SettingsStyleAttributes
import app.settings.SettingsViewModel
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.ui.PdfFragment
import java.util.EnumSet

class SettingsModeController(private val activity: ComponentActivity, private val fragment: PdfFragment) {
    val viewModel: SettingsViewModel = ViewModelProvider(activity, SettingsViewModel.factory)[SettingsViewModel::class.java]
    private val store = activity.getSharedPreferences("pspdfkit_viewer_settings", Context.MODE_PRIVATE)
    private val preferences = PSPDFKitPreferences.get(activity)

    init {
        val configuration = fragment.configuration
        val options = SettingsOptions(
            store.getString(SCROLL_DIRECTION, null)?.let(PageScrollDirection::valueOf) ?: configuration.scrollDirection,
            store.getString(SCROLL_MODE, null)?.let(PageScrollMode::valueOf) ?: configuration.scrollMode,
            store.getString(LAYOUT_MODE, null)?.let(PageLayoutMode::valueOf) ?: configuration.layoutMode,
            store.getString(THEME_MODE, null)?.let(ThemeMode::valueOf) ?: ThemeMode.DEFAULT,
            store.getLong(SCREEN_TIMEOUT, 0L),
            EnumSet.allOf(SettingsMenuItemType::class.java),
            preferences.isMeasurementSnappingEnabled(),
            store.getBoolean(SNAP_TO_SELF, false),
            preferences.isSmartGuidesEnabled(),
        )
        viewModel.stateFlow.value = SettingsState(options, true, SettingsStyleAttributes(activity))
        viewModel.options = options
        if (store.contains(SCROLL_DIRECTION)) apply(options)
    }

    private var sheet: ComposeView? = null

    /** Shows the settings over the document, or hides them when they are shown. */
    fun toggle() {
        val host = fragment.view as ViewGroup
        sheet?.let {
            host.removeView(it)
            sheet = null
            return
        }
        sheet = ComposeView(activity).apply {
            setContent {
                val state by viewModel.stateFlow.collectAsState()
                // In the colours of the activity's theme, as the SDK's other panels.
                theming.AppTheme(com.pspdfkit.compose.theme.getUiColors()) { SettingsContent.showSettings(state, {}, ::update) }
            }
        }
        host.addView(sheet)
    }

    /** What the settings call with changed options. */
    fun update(options: SettingsOptions) {
        val state = viewModel.stateFlow.value
        viewModel.stateFlow.value = SettingsState(options, state.saveEnabled, state.theme)
        viewModel.options = options
        store.edit()
            .putString(SCROLL_DIRECTION, options.scrollDirection.name)
            .putString(SCROLL_MODE, options.scrollMode.name)
            .putString(LAYOUT_MODE, options.layoutMode.name)
            .putString(THEME_MODE, options.themeMode.name)
            .putLong(SCREEN_TIMEOUT, options.screenTimeoutMillis)
            .putBoolean(SNAP_TO_SELF, options.snapToSelf)
            .apply()
        // Snapping and smart guides are the SDK's own preferences, which the drawing handlers read.
        preferences.setMeasurementSnappingEnabled(options.snapToPoint)
        preferences.setSmartGuidesEnabled(options.showSmartGuides)
        apply(options)
    }

    private fun apply(options: SettingsOptions) {
        fragment.applyViewSettings(options.scrollDirection, options.scrollMode, options.layoutMode, options.themeMode == ThemeMode.NIGHT)
        if (options.screenTimeoutMillis == Long.MAX_VALUE) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private companion object {
        const val SCROLL_DIRECTION = "scroll_direction"
        const val SCROLL_MODE = "scroll_mode"
        const val LAYOUT_MODE = "layout_mode"
        const val THEME_MODE = "theme_mode"
        const val SCREEN_TIMEOUT = "screen_timeout"
        const val SNAP_TO_SELF = "snap_to_self"
    }
}
