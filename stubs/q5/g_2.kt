// Stand-in for an R8-shrunk Compose material config class (q5.g_2): a q5.b_2 style and its content lambda;
// the int is the shrunk constructor's defaults mask, kept as passed.
package q5

class g_2(@JvmField val a: b_2, @JvmField val b: Any?, @JvmField val defaults: Int)
