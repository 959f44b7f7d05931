// Stands in for AndroidX core's base InputContentInfoCompat implementation (shrunk B5.j_2): keeps content uri, description and link uri.
package B5

class j_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
