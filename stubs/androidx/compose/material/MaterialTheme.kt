// Stand-in for androidx.compose.material's MaterialTheme: the light colour set (its primary Material's default
// light one) and the type styles.
package androidx.compose.material

object MaterialTheme {
    class Colors(val isLight: Boolean, val primary: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(0xFF6200EE))

    /**
     * The colours are always the light set; no theme a caller provides changes them.
     */
    val colors: Colors = Colors(isLight = true)

    val typography: Typography = Typography()
}
