/*
 * Marks the dump pair as serializable, using a hand-written serializer instead of a generated one.
 */
package app.seed

import com.melvoto.kt3.data.database.seed.ParsedDump
import com.melvoto.kt3.data.database.seed.dto.MetadataDto
import kotlinx.serialization.Serializable

@Serializable(with = ParsedDataDumpSerializer::class)
data class ParsedDataDump(val data: ParsedDump, val metadata: MetadataDto)
