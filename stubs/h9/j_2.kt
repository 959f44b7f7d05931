// Stand-in for io.ktor.util.Attributes under its shrunk name (h9.j_2): values by key; a is computeIfAbsent, e put.
// Key stands for io.ktor.util.AttributeKey.
package h9

import java.util.concurrent.ConcurrentHashMap

class j_2 {
    class Key(@JvmField val name: String) {
        override fun toString(): String = "AttributeKey: $name"
    }

    private val values = ConcurrentHashMap<Any, Any>()

    fun a(key: Any, block: Function0<Any>): Any = values.getOrPut(key) { block.invoke() }

    fun e(key: Any, value: Any) {
        values[key] = value
    }
}
