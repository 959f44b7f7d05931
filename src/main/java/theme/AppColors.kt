/*
 * Reinterprets the accent Color's packed ULong bits as a Long in a static field.
 */
package theme

/**
 * Colours of the buttons, packed as the shrunk Compose calls take them.
 */
object AppColors {
    @JvmField
    val accent: Long = app.ui.theme.AppColors.accent.value.toLong()
}
