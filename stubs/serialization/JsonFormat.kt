// Stands in for the SDK's shared kotlinx-serialization Json instance (R8 package "serialization"): unknown keys are ignored.
package serialization

import kotlinx.serialization.json.Json

object JsonFormat {
    @JvmField
    val DEFAULT: Json = Json { ignoreUnknownKeys = true }
}
