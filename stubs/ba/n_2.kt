// Stand-in for kotlin's CollectionsKt under a shrunk name (ba.n_2): f1 is singleOrNull.
package ba

object n_2 {
    @JvmStatic
    fun f1(list: List<*>): Any? = list.singleOrNull()
}
