// Stand-in for an R8-shrunk Compose material value class (q5.a_2): a J4.c_2 paired with a packed colour,
// as app.nav.DefaultConfigHolder builds it.
package q5

class a_2(@JvmField val a: J4.c_2, @JvmField val b: Long)
