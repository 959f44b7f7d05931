// Stand-in for kotlinx.serialization's PolymorphicSerializer under a made-up name: its base class.
package serialization

import kotlin.reflect.KClass

class BookmarkHost(@JvmField val baseClass: BaseClass) {
    class BaseClass(private val type: KClass<*>) {
        fun simpleName(): String? = type.simpleName
    }
}
