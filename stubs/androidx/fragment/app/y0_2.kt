// Stand-in for the Fragment library's FragmentTransitionImpl under its shrunk name (y0_2).
package androidx.fragment.app

abstract class y0_2
