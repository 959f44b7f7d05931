// Stands in for Compose UI's InternalPointerEvent (shrunk E0.e_2): the changes by pointer id and the input event.
package E0

class e_2(@JvmField val a: Int, @JvmField val b: w.m_2<s_2>, @JvmField val c: Any?)
