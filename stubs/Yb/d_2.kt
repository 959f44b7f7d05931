// Stand-in for kotlinx-serialization-json's Json under its shrunk name (Yb.d_2): a its configuration
// (Yb.h_2), whose m is decodeEnumsCaseInsensitive.
package Yb

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

class d_2(json: Json) {
    @JvmField
    val a = h_2(json.configuration)
}

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class h_2(@JvmField val configuration: JsonConfiguration) {
    @JvmField
    val m = configuration.decodeEnumsCaseInsensitive
}
