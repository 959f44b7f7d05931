// Stands in for the sessions' event transformer (shrunk H5.g_2): kind a over owner b.
package H5

class g_2(@JvmField val a: Int, @JvmField val b: Any?)
