/*
 * Serializes ParsedDump with kotlinx.serialization as a structure of five list elements: asset,
 * kill_team, mission_pack, publication and season. The per-element serializers are borrowed by
 * index from ParsedDump's own generated serializer, so indices 0 to 4 must line up with the
 * descriptor, the constructor argument order and the properties written in serialize. deserialize
 * accepts the elements in whatever order the decoder yields them and records each one in a bit
 * mask. It fails unless all five were seen. serialize always writes all five in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.seed

import com.melvoto.kt3.data.database.seed.ParsedDump
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ParsedDumpSerializer : GeneratedSerializer<ParsedDump> {
    /**
     * The serial name and the element names define the wire format; addElement's false marks every
     * element as required, which matches the 0x1f check in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melvoto.kt3.data.database.seed.ParsedDump", this, 5).also {
            it.addElement("asset", false)
            it.addElement("kill_team", false)
            it.addElement("mission_pack", false)
            it.addElement("publication", false)
            it.addElement("season", false)
        }

    /**
     * Copies the five element serializers out of ParsedDump's generated serializer in descriptor
     * order; the element at index 1 (kill_team) is the one decoded into telbeNia.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = (ParsedDump.serializer() as GeneratedSerializer<*>).childSerializers()
        return arrayOf(
            childSerializers[0],
            childSerializers[1],
            childSerializers[2],
            childSerializers[3],
            childSerializers[4],
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ParsedDump {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = (ParsedDump.serializer() as GeneratedSerializer<*>).childSerializers()
        // Bit mask of the elements that were present in the input
        var seen = 0
        // Each variable stays null until its element is read, and it is passed back as the
        // previous value, so a repeated element is decoded with the earlier value available to its
        // child serializer.
        var asset: List<*>? = null
        var telbeNia: List<*>? = null
        var zensaLia: List<*>? = null
        var publication: List<*>? = null
        var season: List<*>? = null
        var keepGoing = true
        while (keepGoing) {
            // The loop runs until DECODE_DONE. Each index sets one bit: asset 0x1, kill_team 0x2,
            // mission_pack 0x4, publication 0x8 and season 0x10. Any other index throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> keepGoing = false
                0 -> {
                    asset = composite.decodeSerializableElement(descriptor, 0, childSerializers[0], asset) as List<*>?
                    seen = seen or 0x1
                }
                1 -> {
                    telbeNia = composite.decodeSerializableElement(descriptor, 1, childSerializers[1], telbeNia) as List<*>?
                    seen = seen or 0x2
                }
                2 -> {
                    zensaLia = composite.decodeSerializableElement(descriptor, 2, childSerializers[2], zensaLia) as List<*>?
                    seen = seen or 0x4
                }
                3 -> {
                    publication = composite.decodeSerializableElement(descriptor, 3, childSerializers[3], publication) as List<*>?
                    seen = seen or 0x8
                }
                4 -> {
                    season = composite.decodeSerializableElement(descriptor, 4, childSerializers[4], season) as List<*>?
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before validation, so a missing field is only reported after the
        // decoder has consumed the whole object.
        composite.endStructure(descriptor)
        // The infix and binds before !=. For input lacking season, seen is 0x0f, and 0x0f and 0x1f
        // gives 0x0f, which is not 0x1f, so element 4 is reported missing.
        if (seen and 0x1f != 0x1f) {
            throwMissingFieldException(seen, 0x1f, descriptor)
        }
        return ParsedDump(
            asset as List<Nothing>,
            telbeNia as List<Nothing>,
            zensaLia as List<Nothing>,
            publication as List<Nothing>,
            season as List<Nothing>,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ParsedDump) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = (ParsedDump.serializer() as GeneratedSerializer<*>).childSerializers()
        // All five elements are encoded unconditionally; the cast to KSerializer<Any?> is needed
        // because childSerializers returns star-projected serializers.
        composite.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<Any?>, value.asset)
        composite.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<Any?>, value.telbeNia)
        composite.encodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Any?>, value.zensaLia)
        composite.encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Any?>, value.publication)
        composite.encodeSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<Any?>, value.season)
        composite.endStructure(descriptor)
    }
}
