/*
 * Unwraps the Dp large spacing into a float field; the medium step is a fixed 12.
 */
package ui.theme

/** Spacing steps of the app's texts and rows, in dp; the large step is the list items' large spacing. */
object ThemeSpacing {
    @JvmField
    val spacingLarge: Float = app.ui.theme.Dimens.spacingLarge.value

    @JvmField
    val spacingMedium: Float = 12f
}
