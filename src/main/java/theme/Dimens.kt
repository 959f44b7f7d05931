package theme

/**
 * Sizes of the button icons, in dp.
 */
object Dimens {
    @JvmField
    val iconSize: Float = 24f

    @JvmField
    val iconSpacing: Float = 8f
}
