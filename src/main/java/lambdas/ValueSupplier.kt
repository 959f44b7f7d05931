/*
 * Returns a serial descriptor chosen by kind: JSON primitive, JSON null, a string-kind literal,
 * object, or array.
 */
package lambdas

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Supplies, by [kind], the descriptor of one kind of JSON element (15 to 19). */
class ValueSupplier(private val kind: Int) : () -> Any? {
    /**
     * Any kind outside 15 to 18 falls through to the array descriptor, e.g. 19 or 3.
     */
    override fun invoke(): Any? = when (kind) {
        15 -> JsonPrimitive.serializer().descriptor
        16 -> JsonNull.serializer().descriptor
        // Built anew on each call, as a string primitive named after JsonLiteral.
        17 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        18 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
