// Stand-in for a shrunk predicate interface (c7.d_2).
package c7

interface d_2 {
    fun test(o: Any?): Boolean
}
