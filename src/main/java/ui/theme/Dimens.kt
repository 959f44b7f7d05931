/*
 * Mixes raw float dp fields, static for Java callers, with ready Dp values for the controls'
 * spacing.
 */
package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the app's controls, in dp.
 */
object Dimens {
    /**
     * smallPadding, screenPadding, itemSpacing and spacerHeight all equal 8 but are separate
     * constants, so each can change alone.
     */
    @JvmField
    val smallPadding: Float = 8f

    @JvmField
    val horizontalPadding: Float = 16f

    /** Above and below a screen's list rows. */
    @JvmField
    val screenPadding: Float = 8f

    /** Height of the navigation rail's single row. */
    val navigationBarHeight: Dp = 48.dp

    val navItemHorizontalPadding: Dp = 12.dp

    /** Space between list rows and around a list's content. */
    val spacing: Dp = 8.dp
    /**
     * Twice the 8dp spacing above.
     */
    val contentPadding: Dp = 16.dp

    /** The saved list's row padding, the space under a row, and an icon's size, in dp. */
    @JvmField val itemSpacing: Float = 8f
    @JvmField val spacerHeight: Float = 8f
    @JvmField val iconSize: Float = 24f
}
