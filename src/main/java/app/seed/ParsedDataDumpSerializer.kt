/*
 * Converts ParsedDataDump to and from any kotlinx.serialization format as a two-field structure,
 * with data at index 0 and metadata at index 1. The descriptor declares both fields as required.
 * childSerializers lists their serializers in the same order, and deserialize and serialize use
 * those indices to pick each serializer. Decoding accepts the fields in any order, rejects unknown
 * indices, and fails when either field is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.seed

import com.melvoto.kt3.data.database.seed.ParsedDump
import com.melvoto.kt3.data.database.seed.dto.MetadataDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object ParsedDataDumpSerializer : GeneratedSerializer<ParsedDataDump> {
    public override val descriptor: SerialDescriptor = run {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.melvoto.kt3.data.database.seed.ParsedDataDump", ParsedDataDumpSerializer, 2)
        // Passing false marks the element as required, so a missing field is an error rather than
        // falling back to a default.
        generatedDescriptor.addElement("data", false)
        generatedDescriptor.addElement("metadata", false)
        generatedDescriptor
    }

    /**
     * Keep this order matching the addElement calls, because the plugin descriptor takes its
     * element descriptors from this array by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ParsedDumpSerializer, MetadataDto.serializer())
    }

    override fun deserialize(decoder: Decoder): ParsedDataDump {
        val beginStructure = decoder.beginStructure(descriptor)
        var composite: ParsedDump? = null
        // elemIndex serves only as the loop flag: it starts non-zero and becomes 0 once the
        // decoder signals the end of the structure.
        var elemIndex = 1
        // Bit 0: data decoded, bit 1: metadata decoded.
        var seen = 0
        var composite2: MetadataDto? = null
        while (elemIndex != 0) {
            // The decoder returns -1 at the end of the structure; 0 and 1 map to the two declared
            // elements, and any other index is rejected.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        // Passing the earlier value lets a repeated key reach the serializer with
                        // what was already decoded instead of null.
                        composite2 = beginStructure.decodeSerializableElement(descriptor, 1, MetadataDto.serializer(), composite2)
                        seen = seen or 2
                    } else {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                } else {
                    composite = beginStructure.decodeSerializableElement(descriptor, 0, ParsedDumpSerializer, composite)
                    seen = seen or 1
                }
            } else {
                elemIndex = 0
            }
        }
        beginStructure.endStructure(descriptor)
        // For example, if only data was decoded, seen is 1 and 1 and 3 gives 1, not 3, so the
        // exception reports metadata as missing.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both non-null assertions hold because the bit check above proved that each field was
        // decoded.
        return ParsedDataDump(composite!!, composite2!!)
    }

    override fun serialize(encoder: Encoder, value: ParsedDataDump) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // Fields are written in index order, which deserialize accepts but does not require.
        beginStructure.encodeSerializableElement(descriptor, 0, ParsedDumpSerializer, value.data)
        beginStructure.encodeSerializableElement(descriptor, 1, MetadataDto.serializer(), value.metadata)
        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
