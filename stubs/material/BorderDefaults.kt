// Stand-in for androidx.compose.material's OutlinedTextFieldDefaults under a made-up name: WIDTH is
// the unfocused border thickness (dp).
package material

object BorderDefaults {
    @JvmField
    val WIDTH: Float = 1f
}
