// Stand-in for androidx.compose.ui.geometry's SizeKt under its shrunk name (da.b_2): g is Size(width,
// height), the two floats' bits packed (width high, height low).
package da

object b_2 {
    @JvmStatic
    fun g(width: Float, height: Float): Long = app.ui.geometry.PackedSize.pack(width, height)
}
