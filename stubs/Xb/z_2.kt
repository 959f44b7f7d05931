// Stand-in for kotlinx-serialization's EnumSerializer under its shrunk name (Xb.z_2): a its enum
// constants, b the descriptor given to it (null when it builds its own).
package Xb

class z_2(@JvmField val a: Array<out Enum<*>>, @JvmField val b: Vb.g_2?)
