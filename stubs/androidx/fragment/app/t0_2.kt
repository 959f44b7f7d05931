// Stand-in for the Fragment library's FragmentTransition under its shrunk name (t0_2): a is the
// platform transition implementation; none is linked here (framework transitions need the library).
package androidx.fragment.app

object t0_2 {
    @JvmField
    val a: y0_2? = null
}
