// Stand-in for androidx.compose.runtime.Composer.Companion under its shrunk name (Z.m_2): a is Empty.
package Z

object m_2 {
    @JvmField
    val a: T = runtime.EmptySlot()
}
