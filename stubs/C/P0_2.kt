// Stand-in for androidx.compose.foundation.text's text field scroll state under its shrunk name (C.P0_2): the
// static a maps an offset through the state's h and g (the scroll offset and orientation).
package C

interface P0_2 {
    val h: Float

    val g: Boolean

    /** The packed offset [offset] moved by the scroll [scroll] along the main axis ([vertical] or not). */
    fun offsetBy(scroll: Float, offset: Long, vertical: Boolean): Long {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        return com.google.android.gms.internal.play_billing.r.c(if (vertical) x else x + scroll, if (vertical) y + scroll else y)
    }

    companion object {
        @JvmStatic
        fun a(state: P0_2, scroll: Float, offset: Long, vertical: Boolean): Long = state.offsetBy(scroll, offset, vertical)
    }
}
