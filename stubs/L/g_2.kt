// Stand-in for androidx.compose.foundation.shape's RoundedCornerShapeKt under its shrunk name (L.g_2).
package L

object g_2 {
    /** RoundedCornerShape(percent) */
    @JvmStatic
    fun a(percent: Int): f_2 = f_2(percent)
}
