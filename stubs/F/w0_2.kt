// Stand-in for androidx.compose.foundation.layout.RowScope under its shrunk name (F.w0_2).
package F

interface w0_2 : androidx.compose.foundation.layout.RowScope {
    /** alignByBaseline: a row of views lines up its children's text by itself. */
    fun a(modifier: l0.q_2): l0.q_2 = modifier
}
