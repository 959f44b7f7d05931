// Stand-in for the Fragment library's FragmentStateManager under its shrunk name (F0_2): c is its fragment.
package androidx.fragment.app

class F0_2(@JvmField val c: H_2)
