// Stand-in for an R8-shrunk Compose material style class (q5.b_2): a q5.a_2 and an optional second value;
// the int is the shrunk constructor's defaults mask, kept as passed.
package q5

class b_2(@JvmField val a: a_2?, @JvmField val b: Any?, @JvmField val defaults: Int)
