// Stand-in for androidx.compose.material's MaterialTheme: the light colour set and the type styles.
package androidx.compose.material

object MaterialTheme {
    class Colors(val isLight: Boolean)

    val colors: Colors = Colors(isLight = true)

    val typography: Typography = Typography()
}
