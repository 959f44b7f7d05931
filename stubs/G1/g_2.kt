// Stands in for AndroidX core's ContentInfoCompat (shrunk G1.g_2): a is its implementation.
package G1

class g_2(@JvmField val a: f_2)
