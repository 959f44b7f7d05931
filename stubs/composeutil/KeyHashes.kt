// Stand-in for the shrunk helper that records a new node's key hash, under a made-up name (the y.a_2 one).
package composeutil

object KeyHashes {
    @JvmStatic
    fun set(hash: Int, composer: runtime.SlotComposer, key: Int, setter: Any?) = y.a_2.i(hash, composer as Z.r, key, setter)
}
