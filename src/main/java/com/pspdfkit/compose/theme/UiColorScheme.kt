package com.pspdfkit.compose.theme

/**
 * Data class representing the color scheme for various UI components.
 */
data class UiColorScheme(

    /** Toolbar colors */
    val mainToolbar: MainToolbarColors,

    /** Settings view colors */
    val settingsColorScheme: SettingsColorScheme,

    /** Document info view colors */
    val documentInfoColorScheme: DocumentInfoColorScheme,
)
