package ui.theme

/**
 * Spacing of the app's controls, in dp.
 */
object Dimens {
    @JvmField
    val smallPadding: Float = 8f

    @JvmField
    val horizontalPadding: Float = 16f
}
