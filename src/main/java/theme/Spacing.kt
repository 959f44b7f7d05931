/*
 * Keeps both values as plain float fields rather than Dp.
 */
package theme

/** Spacing of the mission-pack lists, in dp: the gap under a row and the inset inside a bordered row. */
object Spacing {
    @JvmField
    val itemGap: Float = 8f

    @JvmField
    val inset: Float = 16f
}
