// Stand-in for kotlin.ranges.IntRange under its shrunk name (ta.g_2): a the first and b the last index.
package ta

class g_2(@JvmField val a: Int, @JvmField val b: Int)
