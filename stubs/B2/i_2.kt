// Stand-in for androidx.activity.BackEventCompat under its shrunk name (B2.i_2): a predictive back gesture's
// touch position, progress and edge.
package B2

class i_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Int)
