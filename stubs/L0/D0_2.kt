// Stand-in for androidx.compose.ui.platform's input method session under its shrunk name (L0.D0_2): d the open
// connections (weak references), b what runs once all are closed.
package L0

interface D0_2 {
    val d: androidx.compose.runtime.collection.MutableVector<java.lang.ref.WeakReference<Z0.p_2>>

    val b: Function0<Unit>
}
