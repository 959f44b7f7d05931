// Stand-in for the shrunk helper (y.a_2) that records a new node's key hash; views carry none.
package y

object a_2 {
    @JvmStatic
    fun i(hash: Int, composer: Z.r, key: Int, setter: Any?) {}
}
