// Stand-in for the Fragment library's transition info of an operation pair under its shrunk name
// (n_2): o is whether the pop direction applies.
package androidx.fragment.app

class n_2(@JvmField val o: Boolean)
