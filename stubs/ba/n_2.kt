// Stand-in for kotlin's CollectionsKt under a shrunk name (ba.n_2): f1 is singleOrNull, G0 first, Q0 last.
package ba

object n_2 {
    @JvmStatic
    fun f1(list: List<*>): Any? = list.singleOrNull()

    @JvmStatic
    fun G0(list: List<*>): Any? = list.first()

    @JvmStatic
    fun Q0(list: List<*>): Any? = list.last()
}
