// Stand-in for androidx.compose.material.Typography (the app's styles hang off it): body1 is 16 sp text.
package androidx.compose.material

class Typography {
    /**
     * Only the size is set; Compose Material's body1 also sets weight and letter spacing.
     */
    val body1: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(fontSize = androidx.compose.ui.unit.TextUnit(16f))
}
