// Stand-in for a text field state of androidx.compose.foundation.text under its shrunk name (C.P0_2): the static a
// maps a packed offset through the state with its h and g; the mapping is the state's own (offsetFor).
package C

interface P0_2 {
    val h: Any?

    val g: Any?

    fun offsetFor(h: Any?, offset: Long, g: Any?): Long

    companion object {
        @JvmStatic
        fun a(state: P0_2, h: Any?, offset: Long, g: Any?): Long = state.offsetFor(h, offset, g)
    }
}
