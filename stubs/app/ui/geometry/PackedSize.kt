// Stand-in for androidx.compose.ui.geometry.Size's packed form under a made-up name: width's float bits high, height's low.
// Hands on to the shrunk names: r0.f_2 unpacks, play_billing.r.c packs.
package app.ui.geometry

object PackedSize {
    @JvmStatic
    fun width(packed: Long): Float = r0.f_2.d(packed)

    @JvmStatic
    fun height(packed: Long): Float = r0.f_2.b(packed)

    @JvmStatic
    fun pack(width: Float, height: Float): Long = com.google.android.gms.internal.play_billing.r.c(width, height)
}
