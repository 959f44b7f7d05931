// Stand-in for kotlin.collections' ArraysKt under a made-up name: asList.
package collections

object ListUtils {
    @JvmStatic
    fun asList(array: Array<out Any?>): List<Any?> = array.asList()
}
