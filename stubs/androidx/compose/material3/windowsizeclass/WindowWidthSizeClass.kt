// Stands in for androidx.compose.material3.windowsizeclass.WindowWidthSizeClass: width breakpoints.
package androidx.compose.material3.windowsizeclass

@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) {
    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)

        /** Under 600dp compact, under 840dp medium, else expanded. */
        fun fromWidthDp(widthDp: Int) = when {
            // A negative width gives Compact here, where the library rejects it as an error.
            widthDp < 600 -> Compact
            widthDp < 840 -> Medium
            else -> Expanded
        }
    }
}
