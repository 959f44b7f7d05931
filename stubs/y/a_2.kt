// Stand-in for the shrunk helper (y.a_2) that records a new node's key hash: Updater.set, handed on to
// runtime.ComposeUtils.update (views are not keyed by it).
package y

object a_2 {
    @JvmStatic
    fun i(hash: Int, composer: Z.r, key: Int, setter: Any?) = runtime.ComposeUtils.update(composer, key, setter)
}
