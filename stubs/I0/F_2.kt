// Stand-in for androidx.compose.ui.layout's LayoutNodeSubcompositionsState under its shrunk name (I0.F_2): m the
// slot ids composed after lookahead, e how many of them are in use.
package I0

interface F_2 {
    val m: androidx.compose.runtime.collection.MutableVector<Any?>

    val e: Int
}
