// Stands in for androidx.compose.material3.windowsizeclass.WindowHeightSizeClass: height breakpoints.
package androidx.compose.material3.windowsizeclass

@JvmInline
value class WindowHeightSizeClass private constructor(private val value: Int) {
    companion object {
        val Compact = WindowHeightSizeClass(0)
        val Medium = WindowHeightSizeClass(1)
        val Expanded = WindowHeightSizeClass(2)

        /** Under 480dp compact, under 900dp medium, else expanded. */
        fun fromHeightDp(heightDp: Int) = when {
            // A negative height gives Compact here, where the library rejects it as an error.
            heightDp < 480 -> Compact
            heightDp < 900 -> Medium
            else -> Expanded
        }
    }
}
